/*
 * Submits a request for the checkout screen and closes the screen once the server accepts it.
 * doInBackground URL-encodes the XML request as UTF-8, posts it compressed, decodes and logs the
 * reply, and parses it as a base response. onResult casts that result to DistrictResponse and, if
 * CheckResult passes, shows a success toast and finishes the screen.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.DistrictResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;

class PayCurSubmitTask extends ProgressAsyncTask {
	final WPayCur_ShopOrder shopOrder;
	public PayCurSubmitTask(WPayCur_ShopOrder shopOrder,Context context){
		super(context);
		this.shopOrder=shopOrder;
	}
	
	@Override
	public void onResult(Object result) {
		DistrictResponse districtResponse = (DistrictResponse) result;
		// On a rejected reply nothing in this block runs and the screen stays open.
		if(shopOrder.CheckResult(districtResponse)){
			shopOrder.showToast("提交成功");
			shopOrder.finish();
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result=null;
		try {
			result = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService",java.net.URLEncoder.encode((String)params[0],"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String dresult = java.net.URLDecoder.decode(result);
		LogUtil.error(shopOrder.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseBaseResponse(IoUtil.toStream(dresult));
	}

}
