/*
 * Background task for the nearby-shop lookup: it posts the request XML, URL-decodes and logs the
 * reply, parses it into a ShopInfoListResponse, and on the UI thread stores it as shopList and
 * calls showNearbyShops.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class SelectShopDataTask extends ProgressAsyncTask {

    final SelectShop shop;

    public SelectShopDataTask(SelectShop shop, Context context) {
        super(context);
        this.shop = shop;
    }

    @Override
    public void onResult(Object result) {
        shop.shopList = (ShopInfoListResponse) result;
        shop.showNearbyShops();
    }

    @Override
    public Object doInBackground(Object... data) {
        // 获取服务器数据的XML
        String response = HttpUtil.postCompressed("http://api.example:80/service/HttpService",
                (String) data[0]);
        // Unlike the goods-type tasks, the request here is posted without URL-encoding, while the
        // reply is still decoded before parsing.
        response  = URLDecoder.decode(response);
        // 调用工具类解析XML
        LogUtil.error(shop.TAG, "onResponse>" + response);
        return ResponseXmlParser.parseShopListResponse(IoUtil
                .toStream(response));
    }
}
