/*
 * Posts a modification request for GoodsInfo in the background and parses the URL-decoded reply
 * with the delete-cart parser. On a passing check, it shows a success toast and reloads the cart
 * goods.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.NearShopResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class ModifyTask extends
        ProgressAsyncTask {

    final GoodsInfo activity;

    public ModifyTask(GoodsInfo info, Context context) {
        super(context);
        this.activity = info;
    }

    @Override
    public void onResult(Object result) {
        // The parsed result is cast to NearShopResponse, so the parser must return that type for
        // the cast to hold.
        NearShopResponse response = (NearShopResponse) result;
        if (activity.CheckResult(response)) {
            this.activity.showToast("修改成功");
            this.activity.loadCartGoods();
        }

    }

    @Override
    public Object doInBackground(Object... params) {
        String data = URLDecoder.decode(HttpUtil.postCompressed("http://shop.example:80/service/HttpService", (String) params[0]));
        LogUtil.error(activity.TAG, "onResponse>" + data);
        return ResponseXmlParser.parseDelCarResponse(IoUtil.toStream(data));
    }
}
