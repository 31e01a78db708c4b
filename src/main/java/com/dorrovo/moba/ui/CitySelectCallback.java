/*
 * Result callback that replaces the shop screen with the city picker, forwarding the incoming page
 * extra.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;

import com.dorrovo.moba.custom_control.ResultCallback;

class CitySelectCallback implements ResultCallback {

	final SelectShop shop;

	CitySelectCallback(SelectShop shop) {
		this.shop = shop;
	}

	@Override
	public void onResult(Object resultnObj,Object obj) {
		Intent intent = new Intent(shop,CitySelect.class);
		int page = -1;
		try {
			page = shop.getIntent().getIntExtra("page", -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing page extra (default -1) is passed on as 0.
		if(page == -1){
			page = 0;
		} 
		intent.putExtra("page", page);
		shop.startActivity(intent);
		shop.finish();
	}
}
