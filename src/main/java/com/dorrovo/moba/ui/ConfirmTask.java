/*
 * Sends a cart-update request for ProGoodsFragment in the background and parses the reply as an
 * update-cart response. When the fragment accepts the response, it notifies the fragment's change
 * listener.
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

class ConfirmTask extends
        ProgressAsyncTask {

    final ProGoodsFragment parentFragment;

    public ConfirmTask(ProGoodsFragment fragment, Context context) {
        super(context);
        this.parentFragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        GoodsFTypeResponse response = (GoodsFTypeResponse) result;
        if (parentFragment.checkResponse(response)) {
            // The change listener is optional and only fires after a successful check.
            if (parentFragment.changeListener != null) {
                parentFragment.changeListener.onChange();
            }
        }

    }

    @Override
    public Object doInBackground(Object... params) {
        // The request XML is posted as given, without URL-encoding, and the reply is URL-decoded
        // before parsing.
        String data = URLDecoder.decode(HttpUtil.postCompressed("http://shop.example:80/service/HttpService", (String) params[0]));
        LogUtil.error("Fragment_Pro_Goods", "onResponse>" + data);
        return ResponseXmlParser.parseUpdateCarResponse(IoUtil.toStream(data));
    }
}
