/*
 * Runs a goods search and opens SearchGoodsResultList with the results. doInBackground posts the
 * request string in params[0], URL-decodes and logs the reply, and parses it into an
 * AdvertListResponse. onResult checks that response through the module and, if it is accepted,
 * bundles it with the module's shopData.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.bean.AdvertListResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class SearchGoodsTask extends ProgressAsyncTask {

    final Tab_2Module module;

    public SearchGoodsTask(Tab_2Module module, Context context) {
        super(context);
        this.module = module;
    }

    @Override
    public void onResult(Object result) {
        AdvertListResponse rsp = (AdvertListResponse) result;
        if (module.checkResponse(rsp)) {
            Intent intent = new Intent(context, SearchGoodsResultList.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_KEY_TGetGoodsInfoRsp", rsp);
            // shopData is built by ShopInfoTask2 from a successful reply, so the results screen
            // gets the shop id and name set there.
            bundle.putSerializable("INTENT_KEY_SHOPINFO", module.shopData);
            intent.putExtras(bundle);
            module.startActivity(intent);
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // Unlike the address and user-name tasks, this task posts the request string without
        // URL-encoding it.
        String result = HttpUtil.postCompressed(
                "http://shop.example:80/service/HttpService",
                (String) params[0]);
        result = URLDecoder.decode(result);
        LogUtil.error(module.logTag, "onResponse>" + result);
        return ResponseXmlParser.parseSearchGoodsResponse(
                IoUtil.toStream(result));
    }
}
