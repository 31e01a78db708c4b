/*
 * Posts an add-favourite request for GoodsInfo in the background and shows a success toast when
 * the activity's result check passes. The request XML is URL-encoded as UTF-8 before posting. The
 * reply is URL-decoded, logged under the activity's tag and parsed as an add-favourite response.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ShopGoodsBuyNumResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class FavoriteTask extends
        ProgressAsyncTask {

    final GoodsInfo activity;

    public FavoriteTask(GoodsInfo info, Context context) {
        super(context);
        this.activity = info;
    }

    @Override
    public void onResult(Object result) {
        // The parser's result is cast to ShopGoodsBuyNumResponse, so the parser must return that
        // type for the cast to hold.
        ShopGoodsBuyNumResponse response = (ShopGoodsBuyNumResponse) result;
        if (activity.CheckResult(response)) {
            this.activity.showToast("收藏成功");
        }

    }

    @Override
    public Object doInBackground(Object... params) {
        String response = null;

        try {
            response = HttpUtil.postCompressed("http://shop.example:80/service/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String data = URLDecoder.decode(response);
        LogUtil.error(activity.TAG, "onResponse>" + data);
        return ResponseXmlParser.parseAddFavGoodsResponse(IoUtil.toStream(data));
    }
}
