/*
 * Posts a modification request for GoodsInfo in the background, parses the URL-decoded reply as an
 * update-cart response, and shows a success toast when the activity's check passes. Unlike
 * ModifyTask, it does not reload the cart goods afterwards.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsFTypeResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class ModifyInfoTask extends
        ProgressAsyncTask {

    final GoodsInfo activity;

    public ModifyInfoTask(GoodsInfo info, Context context) {
        super(context);
        this.activity = info;
    }

    @Override
    public void onResult(Object result) {
        GoodsFTypeResponse response = (GoodsFTypeResponse) result;
        if (this.activity.CheckResult(response)) {
            this.activity.showToast("修改成功");
        }

    }

    @Override
    public Object doInBackground(Object... params) {
        // params[0] must be the request XML string, and it is posted without URL-encoding.
        String data = URLDecoder.decode(HttpUtil.postCompressed("http://shop.example:80/service/HttpService", (String) params[0]));
        LogUtil.error(this.activity.TAG, "onResponse>" + data);
        return ResponseXmlParser.parseUpdateCarResponse(IoUtil.toStream(data));
    }
}
