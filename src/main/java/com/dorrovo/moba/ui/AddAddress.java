/*
 * Activity for entering a new address: contact name, phone, detailed address and a province, city
 * and district choice. Tapping the city row is handled by a helper listener, and the three chosen
 * levels come back through onCitySelectListener, which fills the city field and closes the popup.
 * The submit button and the title bar's back action are handled by separate listener classes that
 * receive this activity.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.custom_control.popaddress.PopWindowCity;
import com.dorrovo.moba.titlebar.CustomTitleBar;

public class AddAddress extends BaseActivity implements CitySelectListener2
{

	@Override
	public void onRefresh()
	{
	}

	EditText nameEdit, phoneEdit, addressEdit;

	PopWindowCity cityWindow;
	String province, city, district;

	//必须重载
	@Override
	public void onCitySelectListener(String oneLevel, String twoLevel, String threeLevel)
	{
		province = oneLevel;
		city = twoLevel;
		district = threeLevel;
		// Joins the three levels with commas, so "A", "B" and "C" show as "A,B,C"; cityWindow must
		// already be assigned when a selection arrives, because it is dismissed here.
		cityInfoEdit.setText(province + "," + city + "," + district);
		cityWindow.dismiss();
	}

	private EditText cityInfoEdit;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TAG = "AddAddress";
		this.setContentView(R.layout.addaddress);
		// Must run before anything that calls CheckResult, since that method shows its messages
		// through the dialog created here.
		initSystemDialog();
		CustomTitleBar titleBar = (CustomTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitleByString("新建收货地址");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new AddAddressFinishListener(this));
		initViews();
	}

	private void initViews()
	{
		RelativeLayout rlySelectCity = (RelativeLayout) findViewById(R.id.rly_select_city);
		// cityInfoEdit is looked up only after this listener is attached, so a selection must not
		// be delivered before initViews finishes.
		rlySelectCity.setOnClickListener(new AddAddressCityClickListener(this));
		cityInfoEdit = (EditText) findViewById(R.id.cityinfos);
		// 收货人
		nameEdit = (EditText) findViewById(R.id.usernameedit);
		// 联系电话
		phoneEdit = (EditText) findViewById(R.id.teledit);
		// 详细信息
		addressEdit = (EditText) findViewById(R.id.addressedit);
		final Button button = (Button) findViewById(R.id.button2);
		button.setOnClickListener(new AddAddressClickListener(this));
	}
}
