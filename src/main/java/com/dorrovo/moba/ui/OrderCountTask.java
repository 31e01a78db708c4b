/*
 * Fetches the cart goods list for GoodsInfo in the background and shows the number of its entries
 * on the activity's badge. Unlike the sibling tasks, it extends BaseAsyncTask.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.BaseAsyncTask;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class OrderCountTask extends
        BaseAsyncTask {

    final GoodsInfo activity;

    public OrderCountTask(GoodsInfo info, Context context) {
        super(context);
        this.activity = info;
    }

    @Override
    public void onResult(Object result) {
        // Any failure while reading the result, including a null or mistyped one, is printed and
        // leaves the badge unchanged.
        try {
            ListResponse response = (ListResponse) result;
            // The badge counts list entries, not quantities: three entries give "3" whatever each
            // quantity is.
            this.activity.updateBadge("" + response.getItems().size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Object doInBackground(Object... params) {
        String data = URLDecoder.decode(HttpUtil.postCompressed("http://shop.example:80/service/HttpService", (String) params[0]));
        LogUtil.error(activity.TAG, "onResponse>" + data);
        return ResponseXmlParser.parseCarGoodsListResponse(IoUtil.toStream(data));
    }
}
