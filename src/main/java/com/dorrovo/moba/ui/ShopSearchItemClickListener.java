/*
 * Item click handler for shop search results: open shops have their id saved and their goods types
 * requested, while closed ones only get a toast.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ToastUtil;

class ShopSearchItemClickListener implements OnItemClickListener {

	final ShopSearchClickListener parent;

	ShopSearchItemClickListener(ShopSearchClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Search rows map one to one onto shopResults, unlike the nearby list, which shifts
		// positions by one; SelectShopInfoTask reads currentPage against searchResultList.
		parent.shop.currentPage = position;
		if(parent.shop.shopResults.get(position).open){
			AppConfig.limonStore.put(AppConfig.shopIdKey,parent.shop.shopResults.get(position).getId(), parent.shop);
			parent.shop.requestGoodsTypes(parent.shop.shopResults.get(position).getId());
		}else{
			ToastUtil.showToast(parent.shop,"该店已经停止营业");
		}
	}
}
