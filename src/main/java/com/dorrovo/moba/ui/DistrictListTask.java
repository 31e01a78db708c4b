/*
 * Fetches the district lists for SelectCityFragment in two chained batches. The first call
 * (refresh false) replaces districtList, tags each item with code 110100 and at once asks the
 * fragment to load the 110200 batch with refresh true. That second call appends its items, tags
 * only the new ones with 110200, and rebuilds districtNames from the whole list before notifying
 * the adapter. The adapter is not notified after the first batch, so the names appear only once
 * both batches have arrived.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.CartItem;
import com.dorrovo.moba.bean.CartListResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class DistrictListTask extends
        ProgressAsyncTask {

    /**
     * Chooses between replacing the list (first batch) and appending to it (second batch).
     */
    boolean refresh;
    final SelectCityFragment fragment;

    public DistrictListTask(SelectCityFragment fragment, Context context, boolean refresh) {
        super(context);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResult(Object result) {
        CartListResponse response = (CartListResponse) result;
        if (this.fragment.checkResponse(response)) {
            if (this.refresh) {
                // second batch: append it, tag its items with their city and rebuild the names
                this.fragment.districtList.getCartItems().addAll(response.getCartItems());
                this.fragment.districtNames.clear();
                int count = this.fragment.districtList.getCartItems().size();

                for (int index = 0; index < count; ++index) {
                    CartItem item = (CartItem) this.fragment.districtList.getCartItems().get(index);
                    // Only the last response-size items are the ones just appended. For example,
                    // 10 old items plus 6 new ones give a count of 16, so indices 10 to 15 get
                    // code 110200 while the first ten keep 110100.
                    if (index >= count - response.getCartItems().size()) {
                        item.id = "110200";
                    }
                    this.fragment.districtNames.add(item.name);
                }

                this.fragment.adapter.notifyDataSetChanged();
            } else {
                // first batch: keep it and request the second one
                this.fragment.districtList = response;
                int count = this.fragment.districtList.getCartItems().size();

                for (int index = 0; index < count; ++index) {
                    CartItem item = (CartItem) this.fragment.districtList.getCartItems().get(index);
                    item.id = "110100";
                }

                this.fragment.districtNames.clear();
                this.fragment.loadDistricts("110200", true);
            }

        }
    }

    @Override
    public Object doInBackground(Object... params) {
        String response = null;

        try {
            // The request XML is URL-encoded as UTF-8 before posting, and the reply is URL-decoded
            // before the district-list parser reads it.
            response = HttpUtil.postCompressed("http://shop.example:80/service/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String data = URLDecoder.decode(response);
        LogUtil.error("Fragment_Pro_Goods", "onResponse>" + data);
        return ResponseXmlParser.parseDistrictListResponse(IoUtil.toStream(data));
    }
}
