/*
 * Posts an add-to-cart request XML in the background and parses the URL-decoded reply as a simple
 * response. When the GoodsInfo result check passes, it shows a success toast and reloads the cart
 * goods.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.HistoryOrderResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class AddToCartTask extends
        ProgressAsyncTask {

    final GoodsInfo activity;

    public AddToCartTask(GoodsInfo info, Context context) {
        super(context);
        this.activity = info;
    }

    @Override
    public void onResult(Object result) {
        HistoryOrderResponse response = (HistoryOrderResponse) result;
        if (activity.CheckResult(response)) {
            this.activity.showToast("添加成功");
            this.activity.loadCartGoods();
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // params[0] must be the request XML string, and it is posted without URL-encoding.
        String data = URLDecoder.decode(HttpUtil.postCompressed("http://shop.example:80/service/HttpService", (String) params[0]));
        LogUtil.error(activity.TAG, "onResponse>" + data);
        return ResponseXmlParser.parseSimpleResponse(IoUtil.toStream(data));
    }
}
