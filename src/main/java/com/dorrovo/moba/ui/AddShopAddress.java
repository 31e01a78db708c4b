/*
 * Activity for editing an existing shop address passed in the launching intent. initViews copies
 * the address's area, contact name, shop name, phone and street address into the edit fields.
 * Saving is triggered from the title bar's right-hand text, and the bottom button is hidden. City
 * selection results come back through onCitySelectListener, which overwrites the three area fields
 * and the city text.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.custom_control.popaddress.PopWindowCity;
import com.dorrovo.moba.titlebar.CustomTitleBar;

public class AddShopAddress extends BaseActivity implements CitySelectListener2 {

	private EditText shopNameEdit;
	private EditText cityInfoEdit;

	@Override
	public void onRefresh() {
	}

	EditText nameEdit, phoneEdit, addressEdit;

	PopWindowCity cityWindow;
	String province, city, district;
	ShopAddress shopAddress;

	// 必须重载
	@Override
	public void onCitySelectListener(String oneLevel, String twoLevel,
			String threeLevel) {
		province = oneLevel;
		city = twoLevel;
		district = threeLevel;
		// Same comma-joined form that initViews writes, so "A", "B" and "C" show as "A,B,C" both
		// before and after a new selection; cityWindow must be assigned before a selection
		// arrives.
		cityInfoEdit.setText(province + "," + city + "," + district);
		cityWindow.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "AddShopAddress";
		this.setContentView(R.layout.addshopaddress_);
		initSystemDialog();
		CustomTitleBar titleBar = (CustomTitleBar) this
				.findViewById(R.id.title_bar);
		titleBar.setTitleByString("编辑收货地址");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new AddShopAddressFinishListener(this));
		titleBar.setTitleTextViewRight("保存");
		// The right-hand text receives the save action, which is why the bottom button is hidden
		// later.
		titleBar.setRightTextViewDelegate(new AddressSubmitListener(this));
		// The intent must carry extras with a ShopAddress under this key, and this must run before
		// initViews, which reads the address immediately; a missing bundle or address throws
		// there.
		shopAddress = (ShopAddress) getIntent().getExtras().getSerializable(
				"INTENT_KEY_ADDRESS");
		initViews();
	}

	private void initViews() {
		RelativeLayout rlySelectCity = (RelativeLayout) findViewById(R.id.rly_select_city);
		rlySelectCity.setOnClickListener(new EmptyClickListener(this));

		shopNameEdit = (EditText) findViewById(R.id.et_shopname);
		cityInfoEdit = (EditText) findViewById(R.id.cityinfos);
		// 收货人
		nameEdit = (EditText) findViewById(R.id.usernameedit);
		// 联系电话
		phoneEdit = (EditText) findViewById(R.id.teledit);
		// 详细信息
		addressEdit = (EditText) findViewById(R.id.addressedit);

		// 初始化数据
		province = shopAddress.getArea().getProvince();
		// getArea is read again for each level, so it must return a non-null area for all three
		// calls.
		city = shopAddress.getArea().getCity();
		district = shopAddress.getArea().getDistrict();
		cityInfoEdit.setText(province + "," + city + "," + district);
		nameEdit.setText(shopAddress.getUserName());
		shopNameEdit.setText(shopAddress.getShopName());
		phoneEdit.setText(shopAddress.getPhone());
		// Only the street address is guarded: an exception while reading or setting it is printed
		// and the field keeps its layout value, while errors from the lines above propagate.
		try {
			addressEdit.setText(shopAddress.getAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}

		final Button button = (Button) findViewById(R.id.button2);
		// Hidden, so its listener only fires if the button is shown again elsewhere.
		button.setVisibility(View.GONE);
		button.setOnClickListener(new SaveAddressClickListener(this));
	}
}
