/*
 * Shows a popup with three linked wheels for province, city and district, filled from the
 * province_data.xml asset through a SAX handler. loadCityData turns the parsed tree into a
 * province name array and three name-keyed maps: province to cities, city to districts, and
 * district to code. Any wheel change reaches onWheelChanged, which cascades downward. A province
 * change refills the city and district wheels, a city change refills the district wheel, and a
 * district change updates the selected name and code. The confirm button hands the current
 * province, city and district names to the callback.
 */
package com.dorrovo.moba.custom_control.popaddress;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.CitySelectListener2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 
 * @Description: 选择地址弹出框
 */
public class PopWindowCity extends PopupWindow implements
		View.OnClickListener, WheelChangeListener {
	View contentView;
	Activity activity;
	private WheelView provinceWheel;

	private WheelView cityWheel;

	private WheelView districtWheel;


	/**
	 * 省份地名数组
	 */
	protected String[] provinceNames;

	/**
	 * 所有省
	 */
	protected Map provinceToCities = new HashMap();

	/**
	 * 所有市
	 */
	protected Map cityToDistricts = new HashMap();
	
	/**
	 * 所有区县代码
	 */
	protected Map districtCodes = new HashMap();

	/**
	 * 当前省的名称
	 */
	protected String selectedProvince;

	/**
	 * 当前市的名称
	 */
	protected String selectedCity;

	/**
	 * 当前区县的名称
	 */
	protected String selectedDistrict = "";

	/**
	 * 当前区县的代码
	 */
	protected String selectedDistrictCode = ""; 


	private Button confirmButton;

	private CitySelectListener2 callback;

	/**
	 * setupWheels needs the views and activity assigned first, because it reads assets through
	 * activity and fills the wheels found by findViews.
	 */
	public PopWindowCity(Activity activity, CitySelectListener2 callback) {
		super(activity);
		this.callback = callback;
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pop_address, null);
		findViews();
		bindListeners();
		setupWheels();

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setAnimationStyle(R.style.PopupAnimation);
	}

	public PopWindowCity(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PopWindowCity(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void findViews() {
		this.provinceWheel = (WheelView) contentView
				.findViewById(R.id.id_province);
		this.cityWheel = (WheelView) contentView.findViewById(R.id.id_city);
		this.districtWheel = (WheelView) contentView
				.findViewById(R.id.id_district);
		this.confirmButton = (Button) contentView
				.findViewById(R.id.btn_confirm);
	}

	private void bindListeners() {
		this.provinceWheel.addChangingListener(this);
		this.cityWheel.addChangingListener(this);
		this.districtWheel.addChangingListener(this);
		this.confirmButton.setOnClickListener(this);
	}

	private void setupWheels() {
		// The data must be loaded first, because provinceNames is built here and used right away
		// for the province adapter.
		loadCityData();
		this.provinceWheel.setViewAdapter(new ArrayWheelAdapter(activity,
				provinceNames));
		this.provinceWheel.setVisibleItems(7);
		this.cityWheel.setVisibleItems(7);
		this.districtWheel.setVisibleItems(7);
		updateCities();
		updateDistricts();
	}

	private void updateDistricts() {
		// This relies on updateCities having set selectedProvince. The city wheel index selects
		// the entry from that province's city array.
		int cityIndex = this.cityWheel.getCurrentItem();
		this.selectedCity = ((String[]) this.provinceToCities
				.get(this.selectedProvince))[cityIndex];
		String[] districts = (String[]) this.cityToDistricts.get(this.selectedCity);
		// A city with no district entry gets a single blank item, so the wheel is never empty and
		// selectedDistrict becomes "".
		if (districts == null) {
			districts = new String[] { "" };
		}
		this.districtWheel.setViewAdapter(new ArrayWheelAdapter(this.activity,
				districts));
		this.districtWheel.setCurrentItem(0);
		this.selectedDistrict = districts[0];
	}

	private void updateCities() {
		int pCurrent = this.provinceWheel.getCurrentItem();
		// The wheel position maps directly to provinceNames, so position 2 selects the third
		// parsed province.
		this.selectedProvince = this.provinceNames[pCurrent];
		String[] cities = (String[]) this.provinceToCities.get(this.selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		this.cityWheel
				.setViewAdapter(new ArrayWheelAdapter(this.activity, cities));
		// The city wheel is reset to 0 before updateDistricts reads its index, so the index is
		// always valid for the new province's city array.
		this.cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The confirm button is the only view that registers this listener.
		case R.id.btn_confirm:
			confirmSelection();
			break;
		default:
			break;
		}
	}

	private void confirmSelection() {
		// Only names are passed here; selectedDistrictCode is not part of the callback.
		callback.onCitySelectListener(selectedProvince, selectedCity,
				selectedDistrict);
	}

	protected void loadCityData() {
		AssetManager asset = this.activity.getAssets();
		InputStream input;
		try {
			// Any Throwable in parsing or building is printed and swallowed, leaving the arrays
			// and maps filled only up to the failing point.
			input = asset.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			CityXmlHandler handler = new CityXmlHandler();
			parser.parse(input, handler);
			input.close();

			List provinceList = handler.getDataList();
			// The initial selection is the first district of the first city of the first province,
			// together with that district's code.
			if ((provinceList != null) && (!provinceList.isEmpty())) {
				this.selectedProvince = ((ProvinceItem) provinceList.get(0)).getName();
				List cityList = ((ProvinceItem) provinceList.get(0)).getCityList();
				if ((cityList != null) && (!cityList.isEmpty())) {
					this.selectedCity = ((CityItem) cityList.get(0)).getName();
					List districtList = ((CityItem) cityList.get(0)).getDistrictList();
					this.selectedDistrict = ((DistrictItem) districtList.get(0)).getName();
					this.selectedDistrictCode = ((DistrictItem) districtList.get(0))
							.getCode();
				}
			}
			this.provinceNames = new String[provinceList.size()];

			for (int i = 0; i < provinceList.size(); i++) {
				this.provinceNames[i] = ((ProvinceItem) provinceList.get(i)).getName();
				List cityList = ((ProvinceItem) provinceList.get(i)).getCityList();

				// The city names of each province are copied into an array that becomes that
				// province's value in provinceToCities.
				String[] cityNames = new String[cityList.size()];

				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = ((CityItem) cityList.get(j)).getName();
					List districtList = ((CityItem) cityList.get(j)).getDistrictList();

					String[] distrinctNameArray = new String[districtList.size()];
					DistrictItem[] distrinctArray = new DistrictItem[districtList
							.size()];
					for (int k = 0; k < districtList.size(); k++) {
						DistrictItem districtModel = new DistrictItem(
								((DistrictItem) districtList.get(k)).getName(),
								((DistrictItem) districtList.get(k)).getCode());
						// Each district's code is recorded by name alone, so a later district with
						// the same name overwrites the earlier code.
						this.districtCodes.put(
								((DistrictItem) districtList.get(k)).getName(),
								((DistrictItem) districtList.get(k)).getCode());
						distrinctArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
					}
					String city = cityNames[j];
					this.cityToDistricts.put(city, distrinctNameArray);
				}
				this.provinceToCities.put(((ProvinceItem) provinceList.get(i)).getName(),
						cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		// Wheels are told apart by reference, because all three share this one listener.
		if (wheel == this.provinceWheel) {
			updateCities();
		} else if (wheel == this.cityWheel) {
			updateDistricts();
		} else if (wheel == this.districtWheel) {
			String[] districts = (String[]) this.cityToDistricts
					.get(this.selectedCity);
			// newValue indexes the current city's district array, and the code is then looked up
			// by the chosen district's name.
			this.selectedDistrict = districts[newValue];
			String districtCode = (String) this.districtCodes
					.get(this.selectedDistrict);
			this.selectedDistrictCode = districtCode;
		}
	}

}
