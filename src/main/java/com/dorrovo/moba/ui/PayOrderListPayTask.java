/*
 * Fetches shop details for the order the user picked to pay, then opens the Pay screen for that
 * order with request code 3. The request is posted without encoding, and the decoded reply is
 * parsed as a shop-detail response.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

class PayOrderListPayTask extends ProgressAsyncTask {
	final WPayOrderList list;
	public PayOrderListPayTask(WPayOrderList list,Context context){
		super(context);
		this.list=list;
	}
	
	@Override
	public void onResult(Object result) {
		WrapperResponse response = (WrapperResponse) result;
		// The loading dialog is closed before the check, so it closes on a rejected reply too.
		if(list.loadingDialog!=null){
			list.loadingDialog.dismiss();
		}
		if(list.CheckResult(response)){
			try {
				// The shop's tel becomes selectedOrder's order number before the order is
				// serialized; if anything here throws, it is logged and Pay is not opened.
				list.selectedOrder.setOrderNo(response.getContent().tel);
				Intent intent = new Intent(list, Pay.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("INTENT_KEY_TORDER", list.selectedOrder);
				intent.putExtras(bundle);
				list.startActivityForResult(intent, 3);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public Object doInBackground(Object... params) {
		String result=HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService",(String)params[0]);
		String dresult = java.net.URLDecoder.decode(result);
		LogUtil.error(list.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseShopDetailResponse(IoUtil.toStream(dresult));
	}
	

}
