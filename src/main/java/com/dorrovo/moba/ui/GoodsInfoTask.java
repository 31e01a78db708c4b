/*
 * Fetches details for the goods selected in ProGoodsFragment. When the response passes the
 * fragment's check, it opens WebGoodsInfoNor with the detail response, the shop info, the selected
 * goods item and that item's URL. selectedIndex is read when the result arrives, not when the task
 * starts, so it must still point into goodsList at that time.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.Serializable;
import java.net.URLDecoder;

class GoodsInfoTask extends
        ProgressAsyncTask {

    final ProGoodsFragment parentFragment;

    public GoodsInfoTask(ProGoodsFragment fragment, Context context) {
        super(context);
        this.parentFragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        GoodsInfoResponse2 response = (GoodsInfoResponse2) result;
        if (parentFragment.checkResponse(response)) {
            // Any exception while building or starting the intent, such as an index outside
            // goodsList, is printed, and no screen opens.
            try {
                Intent intent = new Intent(parentFragment.getActivity(), WebGoodsInfoNor.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("INTENT_KEY_TGetGoodsInfoRsp", response);
                bundle.putSerializable("INTENT_KEY_ShopInfo", parentFragment.shopInfo);
                bundle.putSerializable("INTENT_KEY_TGoods", (Serializable) parentFragment.goodsList.get(parentFragment.selectedIndex));
                GoodsItem goods = (GoodsItem) parentFragment.goodsList.get(parentFragment.selectedIndex);
                intent.putExtra("url", goods.getUrl());
                intent.putExtras(bundle);
                parentFragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // The request XML is posted without URL-encoding.
        String data = URLDecoder.decode(HttpUtil.postCompressed("http://shop.example:80/service/HttpService", (String) params[0]));
        LogUtil.error("Fragment_Pro_Goods", "onResponse>" + data);
        return ResponseXmlParser.parseGoodsInfoResponse(IoUtil.toStream(data));
    }
}
