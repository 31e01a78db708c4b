/*
 * Background task for shop search: it posts the request XML to the service, URL-decodes and logs
 * the reply, and parses it into a ShopInfoListResponse. On the UI thread the result is stored in
 * searchResultList, turned into ShopListItem rows held in shopResults, and shown in the search
 * popup through a ShopAdapter.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.adapter.ShopAdapter;
import com.dorrovo.moba.model.ShopListItem;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;
import java.util.ArrayList;

class NearShopListTask extends ProgressAsyncTask {

    final SelectShop shop;

    public NearShopListTask(SelectShop shop, Context context) {
        super(context);
        this.shop = shop;
    }

    @Override
    public void onResult(Object result) {
    	shop.searchResultList = (ShopInfoListResponse) result;
        try {
			// shopResults is rebuilt from scratch on each result, so its positions always match
			// the rows in the popup; ShopSearchItemClickListener indexes into it by position.
			shop.shopResults = new ArrayList<ShopListItem>();
			for(ShopDetail detail : shop.searchResultList.getShops()){
				// Each row shows the shop name, the business time as text and the start price
				// after a fixed label.
				ShopListItem shopItem = new ShopListItem(detail.name,detail.businessTime+"","起送价  "+detail.startprice);
				shopItem.setId(detail.id);
				shop.shopResults.add(shopItem);
			}
			ShopAdapter adapter = new ShopAdapter(shop,shop.shopResults);
			shop.shopSearchPopup.setAdapter(adapter);
			if(shop.shopResults.isEmpty()){
				shop.shopSearchPopup.setEmptyResultVisible(false);
			}else{
				shop.shopSearchPopup.setEmptyResultVisible(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public Object doInBackground(Object... data) {
        // 获取服务器数据的XML
        String response = HttpUtil.postCompressed("http://api.example:80/service/HttpService",
                (String) data[0]);
        response  = URLDecoder.decode(response);
        // 调用工具类解析XML
        LogUtil.error(shop.TAG, "onResponse>" + response);
        return ResponseXmlParser.parseShopListResponse(IoUtil
                .toStream(response));
    }
}
