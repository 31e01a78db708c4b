/*
 * Loads the shop summary for Tab_2Module and stores it as state that other tasks share.
 * doInBackground posts params[0], then decodes, logs and parses the reply. onResult stores the
 * summary in module.shopInfo, and on success builds module.shopData with the shop id and name and
 * shows the name in the title bar. GoodsInfoTask3 and SearchGoodsTask read these fields, so this
 * task needs to finish first.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.bean.ShopSummaryResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;
import java.util.Objects;

class ShopInfoTask2 extends ProgressAsyncTask {

    final Tab_2Module module;

    public ShopInfoTask2(Tab_2Module module, Context context) {
        super(context);
        this.module = module;
    }

    @Override
    public void onResult(Object result) {
        // shopInfo is assigned before the check, so it holds the reply even when the check rejects
        // it.
        module.shopInfo = (ShopSummaryResponse) result;
        if (module.checkResponse(module.shopInfo)) {
            module.shopData = new ShopDetail(
                    Objects.requireNonNull(new ShopInfoListResponse()));
            module.shopData.id = module.shopInfo.getShopInfo().getId();
            module.shopData.name = module.shopInfo.getShopInfo().getName();
            ((MyApplication) module.getApplication()).getMainTab().titleBar
                    .setTitleByString(module.shopData.name);
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        String result = HttpUtil.postCompressed(
                "http://shop.example:80/service/HttpService",
                (String) params[0]);
        result = URLDecoder.decode(result);
        LogUtil.error(module.logTag, "onResponse>" + result);
        return ResponseXmlParser.parseSelfShopResponse(
                IoUtil.toStream(result));
    }
}
