/*
 * Loads the goods-type list for ProGoodsFragment in the background and prepends an extra first
 * entry. It then stores the list on the fragment and has the fragment render the types. Each
 * success also counts toward the fragment's loadCount, and loadPending is cleared once that count
 * reaches two. Unlike the other tasks here, it passes false to the ProgressAsyncTask constructor.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.SaleListEntry;
import com.dorrovo.moba.bean.SaleListResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class ShopListTask extends
        ProgressAsyncTask {

    final ProGoodsFragment parentFragment;

    public ShopListTask(ProGoodsFragment fragment, Context context) {
        super(context, false);
        this.parentFragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        SaleListResponse response = (SaleListResponse) result;
        if (parentFragment.checkResponse(response)) {
            // prepend an "all" entry with an empty id
            SaleListEntry entry = new SaleListEntry(response);
            entry.id = "";
            entry.name = "全部";
            // Inserting at index 0 shifts every server entry down by one, so the first real type
            // sits at position 1.
            response.getSales().add(0, entry);
            parentFragment.goodTypes = response;
            parentFragment.showGoodTypes(response);
            ++parentFragment.loadCount;
            // Only the success that brings loadCount to exactly 2 clears loadPending, and a failed
            // check leaves the count unchanged.
            if (parentFragment.loadCount == 2) {
                parentFragment.loadPending = false;
            }
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        String response = null;

        try {
            // The request XML is URL-encoded as UTF-8, and the reply is URL-decoded before the
            // goods-type parser reads it.
            response = HttpUtil.postCompressed("http://shop.example:80/service/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String data = URLDecoder.decode(response);
        LogUtil.error("Fragment_Pro_Goods", "GetShopReq.onResponse>" + data);
        return ResponseXmlParser.parseGoodsTypeListResponse(IoUtil.toStream(data));
    }
}
