/*
 * Loads one district list for the code SelectCityFragment passes in. On a successful check, it
 * replaces the fragment's districtList, rebuilds districtNames from each item's name and notifies
 * the adapter. Unlike DistrictListTask, it makes a single request and leaves item ids as the
 * server sent them.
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

class DistrictLoadTask extends
        ProgressAsyncTask {

    final SelectCityFragment fragment;

    public DistrictLoadTask(SelectCityFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        CartListResponse response = (CartListResponse) result;
        if (this.fragment.checkResponse(response)) {
            this.fragment.districtList = response;
            int count = this.fragment.districtList.getCartItems().size();
            // The names are cleared and refilled in place, which keeps the same list object that
            // onCreateView handed to the adapter.
            this.fragment.districtNames.clear();

            for (int index = 0; index < count; ++index) {
                CartItem item = (CartItem) this.fragment.districtList.getCartItems().get(index);
                this.fragment.districtNames.add(item.name);
            }

            this.fragment.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public Object doInBackground(Object... params) {
        String response = null;

        try {
            // The request XML is URL-encoded as UTF-8, and the decoded reply goes through the same
            // district-list parser that DistrictListTask uses.
            response = HttpUtil.postCompressed("http://shop.example:80/service/HttpService", URLEncoder.encode((String) params[0], "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String data = URLDecoder.decode(response);
        LogUtil.error("Fragment_Pro_Goods", "onResponse>" + data);
        return ResponseXmlParser.parseDistrictListResponse(IoUtil.toStream(data));
    }
}
