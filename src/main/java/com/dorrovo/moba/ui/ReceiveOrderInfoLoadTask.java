/*
 * Loads shop details for the receive-order detail screen and, if CheckResult accepts them, stores
 * them in info.dataHelper for the phone-call click handler. The request is sent without encoding,
 * and the decoded reply is parsed as a shop-detail response.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

class ReceiveOrderInfoLoadTask extends ProgressAsyncTask {
	final WReceiveOrderInfo info;
	public ReceiveOrderInfoLoadTask(WReceiveOrderInfo info,Context context){
		super(context);
		this.info=info;
	}
	
	@Override
	public void onResult(Object result) {
		WrapperResponse dataHelper = (WrapperResponse) result;
		// A rejected reply leaves any earlier dataHelper value in place.
		if(info.CheckResult(dataHelper)){
			try {
				info.dataHelper = dataHelper;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result=HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService",(String)params[0]);
		String dresult = java.net.URLDecoder.decode(result);
		LogUtil.error(info.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseShopDetailResponse(IoUtil.toStream(dresult));
	}
	
	

}
