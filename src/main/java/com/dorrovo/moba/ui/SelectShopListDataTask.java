/*
 * Loads the shop list for the list screen: the request XML is UTF-8 URL-encoded and posted, and
 * the reply is URL-decoded, logged and parsed into a ShopInfoListResponse. On the UI thread the
 * response is kept only if CheckResult accepts it, and showShopNames then renders it.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class SelectShopListDataTask extends ProgressAsyncTask {

    final SelectShopList list;

    public SelectShopListDataTask(SelectShopList list, Context context) {
        super(context);
        this.list = list;
    }

	@Override
	public void onResult(Object result) {
        ShopInfoListResponse rsp = (ShopInfoListResponse) result;
        // A rejected response leaves the previous shopList untouched and nothing is redrawn.
        if (list.CheckResult(rsp)) {
        	list.shopList = rsp;
        	list.showShopNames();
        }
    }

    @Override
    public Object doInBackground(Object... data) {
        // 获取服务器数据的XML
	    String response = null;
		try {
			// Encoding with the name utf-8 does not throw in practice, as every Java platform
			// supports UTF-8.
			response = HttpUtil.postCompressed("http://api.example:80/service/HttpService",
					URLEncoder.encode((String) data[0],"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		response  = URLDecoder.decode(response);
        // 调用工具类解析XML

        LogUtil.error(list.TAG, "GetShopReq.onResponse>" + response);
        return ResponseXmlParser.parseShopListResponse(IoUtil
                .toStream(response));
    }
}
