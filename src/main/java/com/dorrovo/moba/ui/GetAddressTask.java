/*
 * Fetches a page of favourite goods for a FavList: the request is URL-encoded as UTF-8 and posted,
 * the reply is decoded and parsed, and on success the list is rebuilt from it. RemoveFavTask
 * starts it again after each delete.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.FavGoodsResponse2;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class GetAddressTask extends ProgressAsyncTask {
	final FavList favList;

	public GetAddressTask(FavList favList, Context context) {
		super(context);
		this.favList = favList;
	}

	@Override
	public void onResult(Object result) {
		// favData is assigned before the check, so the FavList holds the new response even when
		// the check fails and initList is skipped.
		this.favList.favData = (FavGoodsResponse2) result;
		if (this.favList.CheckResult(this.favList.favData)) {
			this.favList.initList();
		}
	}

	@Override
	public Object doInBackground(Object... params) {

		String xmlRetData;
		try {
			xmlRetData = HttpUtil.postCompressed("http://app-server.example:80/service/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			xmlRetData = null;
		}
		xmlRetData = URLDecoder.decode(xmlRetData);
		LogUtil.error(this.favList.TAG, "GetAddressReq.onResponse>"
				+ xmlRetData);

		ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
		return ResponseXmlParser.parseFavGoodsListResponse(is);
	}
}
