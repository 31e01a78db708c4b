/*
 * Item click handler for the shop list: it records the chosen index, saves that shop's id in app
 * config and requests its goods types.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dorrovo.prefs.AppConfig;

class SelectShopListItemClickListener implements OnItemClickListener {

	final SelectShopList list;

	SelectShopListItemClickListener(SelectShopList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// selectedIndex is read later by SelectShopListTask to pick the same shop from shopList.
		list.selectedIndex = position;
		AppConfig.limonStore.put(AppConfig.shopIdKey, list.shopList.getShops().get(position).id,list);
		list.requestGoodsTypes(list.shopList.getShops().get(position).id);
	}
}
