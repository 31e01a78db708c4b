/*
 * Loads the shop's delivery address in the background and fills the EditShopAddress screen with
 * it. doInBackground URL-encodes the request XML as UTF-8, posts it, decodes and logs the reply,
 * and parses it into a ResponseBody. onResult takes the response body as addressInfo when the
 * check passes, otherwise a fixed default address, and then calls initViews.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.model.AddressInfo;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.bean.ResponseBody;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class LoadShopAddressTask extends ProgressAsyncTask {
    final EditShopAddress shopAddress;

    public LoadShopAddressTask(EditShopAddress shopAddress, Context context) {
        super(context);
        this.shopAddress = shopAddress;
    }

    @Override
    public void onResult(Object o) {
        try {

            ResponseBody rsp = (ResponseBody) o;
            if (shopAddress.CheckResult(rsp)) {
                shopAddress.addressInfo = rsp.body;
            } else {
                // fall back to a default address
                shopAddress.addressInfo = new ShopAddress();
                // initViews runs after both branches, so the form is filled either from the
                // server's body or from this fixed address.
                shopAddress.addressInfo.setAddressInfo(new AddressInfo("", "",
                        "", "北京市", "北京市", "朝阳区"));

            }
            shopAddress.initViews();
        } catch (Exception e) {
            // An exception from the cast or from initViews is printed and swallowed, so the screen
            // is left as it was.
            e.printStackTrace();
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
        return ResponseXmlParser.parseShopAddressResponse(IoUtil.toStream(result));
    }
}
