/*
 * Fetches details for one goods item and opens the GoodsInfo screen with them. doInBackground
 * keeps the GoodsItem from params[1], posts the request string from params[0], URL-decodes and
 * logs the reply, and parses it into a GoodsInfoResponse2. onResult checks that response through
 * the module, builds a ShopDetail from the module's current shop summary, and starts the activity.
 * The goods field carries the item from doInBackground to onResult, so the first step must have
 * run before the second reads it.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class GoodsInfoTask3 extends ProgressAsyncTask {

    private GoodsItem goods;
    final Tab_2Module module;

    public GoodsInfoTask3(Tab_2Module module, Context context) {
        super(context);
        this.module = module;
    }

    @Override
    public void onResult(Object result) {
        GoodsInfoResponse2 rsp = (GoodsInfoResponse2) result;
        if (module.checkResponse(rsp)) {
            // Only business time, id, phone and name are copied across. module.shopInfo is
            // dereferenced here, so it must already hold the summary that ShopInfoTask2 stores.
            ShopDetail shop = new ShopDetail(
                    new ShopInfoListResponse());
            shop.businessTime = module.shopInfo.getShopInfo().getBusinessTime();
            shop.id = module.shopInfo.getShopInfo().getId();
            shop.tel = module.shopInfo.getShopInfo().getTel();
            shop.name = module.shopInfo.getShopInfo().getName();
            Intent intent = new Intent(context, GoodsInfo.class);
            Bundle bundle = new Bundle();
            // The response, shop and goods objects travel in one Bundle under fixed keys; each
            // must be Serializable for putSerializable.
            bundle.putSerializable("INTENT_KEY_TGetGoodsInfoRsp", rsp);
            bundle.putSerializable("INTENT_KEY_ShopInfo", shop);
            bundle.putSerializable("INTENT_KEY_TGoods", goods);
            intent.putExtras(bundle);
            module.startActivity(intent);
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // Saved here so onResult can add it to the intent; params[1] must be a GoodsItem or the
        // cast throws.
        goods = (GoodsItem) params[1];
        String result = HttpUtil.postCompressed(
                "http://shop.example:80/service/HttpService",
                (String) params[0]);
        // The reply is URL-encoded, so it is decoded before it is logged and parsed.
        result = URLDecoder.decode(result);
        LogUtil.error(module.logTag, "onResponse>" + result);
        return ResponseXmlParser.parseGoodsInfoResponse(
                IoUtil.toStream(result));
    }
}
