/*
 * Edits an existing delivery address that arrives as a serialized ShopAddress under
 * INTENT_KEY_ADDRESS. onCreate binds the form, then fillFields copies the address into it. The
 * region is kept in three fields, shown in cityEdit joined by commas, and is replaced by the city
 * picker through onCitySelectListener. bindViews must run before fillFields, which writes into the
 * views it finds.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.titlebar.CustomTitleBar;

public class UpdateAddress extends BaseActivity implements CitySelectListener2 {
	
	ShopAddress address;
	
	private void fillFields() {
		province= address.getRegion().getProvince();
		city=address.getRegion().getCity();
		district=address.getRegion().getDistrict();
		
		// Shown as province,city,district, e.g. P,C,D for those three values.
		cityEdit.setText(province + "," + city + "," + district );
	 
		nameEdit.setText(address.getName());
		phoneEdit.setText(address.getPhone());
		addressEdit.setText(address.getAddress());
	}
	
	
    
	String province;

	String city;

	String district;
	
	EditText nameEdit;
	EditText phoneEdit;
	EditText addressEdit;


	private EditText cityEdit;
	 
	
	private void bindViews() {
		RelativeLayout rly_select_city=(RelativeLayout) findViewById(R.id.rly_select_city);
		rly_select_city.setOnClickListener(new CityPickerClickListener(this));
		
		cityEdit =(EditText) findViewById(R.id.cityinfos);
		 nameEdit = (EditText) findViewById(R.id.usernameedit);
		phoneEdit = (EditText) findViewById(R.id.teledit);
		addressEdit = (EditText) findViewById(R.id.addressedit);
		Button addshopbutton = (Button) findViewById(R.id.button2);
		addshopbutton.setOnClickListener(new UpdateAddressClickListener(this));
	}
	
	/**
	 * City select listener
	 * */
	@Override
	public void onCitySelectListener(String provice, String city, String area) {
		// The picker result replaces all three region parts together, so they stay in step with
		// the text in cityEdit.
		this.province = provice;
		this.city = city;
		this.district = area;
		cityEdit.setText(provice + "," + city + "," + area);
	}
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		TAG="AddAddress";
		setContentView(R.layout.addaddress);
		initSystemDialog();
	 
		CustomTitleBar title_bar = (CustomTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleByString("编辑收货地址");
		title_bar.setLeftButtonByImage(R.drawable.top_back);
		title_bar.setDelegate(new CancelCallback(this));
		
		// Extras are required: with none, getExtras returns null and the lookup that follows
		// throws.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
	    address = (ShopAddress) bundle.getSerializable("INTENT_KEY_ADDRESS");
		bindViews();
		fillFields();
	}

	 
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 
	}


	 
	@Override
	public void onRefresh() {
		
	}
 

}
