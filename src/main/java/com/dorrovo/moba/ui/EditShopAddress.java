/*
 * Edits a shop's delivery address. onCreate gets the shared MainTab from the application, sets up
 * the title bar and sends a GetShopAddressReq for the current user and shop through
 * LoadShopAddressTask. initViews fills the form from addressInfo and takes the shop name from
 * mainTab, so addressInfo must be set before it runs. Province, city and district are kept as
 * three separate fields. onCitySelectListener replaces all three and rewrites the city box as
 * comma-joined text whenever a city choice is reported.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.custom_control.popaddress.PopWindowCity;
import com.dorrovo.moba.request.GetShopAddressRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;

public class EditShopAddress extends BaseActivity implements CitySelectListener2 {

	/**
	 * onCitySelectListener dismisses this popup, so it must be assigned before any selection
	 * arrives; otherwise that call throws NullPointerException.
	 */
	PopWindowCity cityPopup;


	
	EditText userNameEdit;
	EditText phoneEdit;
	EditText addressEdit;
	MainTab mainTab;
	ShopAddress addressInfo;
		
	/**
	 * Together these hold the current region: initViews seeds them from addressInfo's region, and
	 * each city selection overwrites them.
	 */
	String province;
	String city;
	String  district;
	

	@Override
	public void onRefresh() {

	}

	

	final void initViews() {

		RelativeLayout citySelectLayout = (RelativeLayout) findViewById(R.id.rly_select_city);
		citySelectLayout.setOnClickListener(new ShopAddressEmptyClickListener(this));

		
		shopNameEdit = (EditText) findViewById(R.id.et_shopname);
		cityEdit = (EditText) findViewById(R.id.cityinfos);
		userNameEdit = (EditText) findViewById(R.id.usernameedit);
		phoneEdit = (EditText) findViewById(R.id.teledit);
		addressEdit = (EditText) findViewById(R.id.addressedit);
		
		
		province = addressInfo.getRegion().getProvince();
		city = addressInfo.getRegion().getCity();
		district = addressInfo.getRegion().getDistrict();
		
		
	
	// For example, province A, city B and district C give "A,B,C". A null part appears as the text
	// null.
	String cityInfoString = province + "," + city + "," + district;
		
		cityEdit.setText(cityInfoString);
		userNameEdit.setText(addressInfo.getUserName());
		shopNameEdit.setText(mainTab.getShopInfo().name);
		phoneEdit.setText(addressInfo.getPhone());
		
		// Only this setter is guarded. An exception while reading or setting the street address is
		// printed, and the rest of initViews still runs.
		try {
			addressEdit.setText(addressInfo.getAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The button is hidden but keeps its click listener. The visible save action is the title
		// bar's right-hand text delegate set in onCreate.
		Button submitButton = (Button) findViewById(R.id.button2);
		submitButton.setVisibility(View.GONE);
		submitButton.setOnClickListener(new ShopAddressSaveClickListener(this));
		

	}

	@Override
	public void onCitySelectListener(String province, String city,
			String district) {

		this.province = province;
		this.city = city;
		this.district = district;
		


		// Uses the same comma-joined format as initViews, so a reselected region replaces the text
		// shown there.
		cityEdit.setText(province + "," + city + "," + district);

		this.cityPopup.dismiss();

	}

	/**
	 * Assigned in initViews. onCitySelectListener writes to cityEdit, so initViews must have run
	 * before any selection comes in.
	 */
	private EditText cityEdit;
	private EditText  shopNameEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "AddShopAddress";
		// 构造布局
		setContentView(R.layout.addshopaddress_);
		initSystemDialog();


		// mainTab must be fetched before the request below, which reads the shop id from it, and
		// before initViews, which reads the shop name.
		mainTab = ((MyApplication) getApplication()).getMainTab();
		

		CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);

		mTitleBar.setTitleByString("编辑收货地址");
		mTitleBar.setLeftButtonByImage(R.drawable.top_back);
		mTitleBar.setDelegate(new ShopAddressFinishListener(this));

		mTitleBar.setTitleTextViewRight("保存");
		mTitleBar.setRightTextViewDelegate(new ShopAddressSaveDialogListener(this));

		// The uid becomes a string by concatenation, and the shop id comes from the shop info held
		// by mainTab.
		GetShopAddressRequest req = new GetShopAddressRequest(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				mainTab.getShopInfo().id);

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("GetShopAddressReq");

		// The task is given the base class's mContext rather than this.
		new LoadShopAddressTask(this, mContext).execute(msg.toXml());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideSoftInputFromWindow();
	}
}
