/*
 * Saves the shop delivery address in the background. A reply that passes EditShopAddress's check
 * shows a success toast and closes the screen. doInBackground URL-encodes the request XML as
 * UTF-8, posts it, URL-decodes and logs the reply, and parses it into a ResponseWrapper. Both the
 * save button and the save dialog listener start this task.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ResponseWrapper;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class SaveShopAddressTask extends ProgressAsyncTask {
    final EditShopAddress shopAddress;

    public SaveShopAddressTask(EditShopAddress shopAddress, Context context) {
        super(context);
        this.shopAddress = shopAddress;
    }

    @Override
    public void onResult(Object o) {
        ResponseWrapper rsp = (ResponseWrapper) o;
        // When the check fails, the screen stays open with the user's edits still in the fields.
        if (shopAddress.CheckResult(rsp)) {
            shopAddress.showToast("收货地址保存成功");
            shopAddress.finish();
        }
    }

    @Override
    public Object doInBackground(Object... objects) {
        String result;
        try {
            result = HttpUtil.postCompressed(
                    "http://mall-server.example:80/api/HttpService",
                    URLEncoder.encode((String) objects[0], "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        result = URLDecoder.decode(result);
        LogUtil.error(shopAddress.TAG, "onResponse>" + result);
        return ResponseXmlParser.parseSetShopAddressResponse(IoUtil.toStream(result));
    }
}
