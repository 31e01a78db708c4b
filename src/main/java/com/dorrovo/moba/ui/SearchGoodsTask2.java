/*
 * Posts a goods search from the shop goods screen. On a good reply it shows the results in the
 * search popup's list view.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.bean.AdvertListResponse;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class SearchGoodsTask2 extends ProgressAsyncTask {
	final ShopGoods outer;

	public SearchGoodsTask2(ShopGoods goods, Context context) {
		super(context);
		this.outer = goods;
	}

	public void onResult(Object result) {
		AdvertListResponse response = (AdvertListResponse) result;
		if (this.outer.checkResponse(response)) {
			this.outer.showGoods(response, this.outer.searchPopup.getListView());
		}

	}

	public Object doInBackground(Object... params) {
		String decoded = URLDecoder.decode(HttpUtil.postCompressed("http://api.example:80/service/HttpService", (String) params[0]));
		// Every & in the decoded reply is escaped to &amp; before XML parsing, since a bare
		// ampersand is not valid in XML text. Example: a&b reaches the parser as a&amp;b.
		String result = decoded.replace("&", "&amp;");
		LogUtil.error(this.outer.logTag, "onResponse>" + result);
		return ResponseXmlParser.parseSearchGoodsResponse(IoUtil.toStream(result));
	}
}
