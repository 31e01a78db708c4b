/*
 * Item click handler for the nearby-shop list: an open shop has its id saved in app config and its
 * goods types requested, while a closed shop only gets a toast.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ToastUtil;

class SelectShopItemClickListener implements OnItemClickListener {

    final SelectShop shop;

    SelectShopItemClickListener(SelectShop shop) {
        this.shop = shop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    	// Positions are shifted down by one, so clicking position 3 uses index 2 in both
    	// districtShops and shopList.
    	shop.currentPage = position -1;
    	if(shop.districtShops.get(shop.currentPage).open){
    		AppConfig.limonStore.put(AppConfig.shopIdKey, shop.shopList.getShops().get(position-1).id,shop);
	        shop.requestItemGoodsTypes(shop.shopList.getShops().get(position-1).id);
    	}else{
    		ToastUtil.showToast(shop,"该店已经停止营业");
    	}
    }
}
