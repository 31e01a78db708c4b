/*
 * Fetches the shop's delivery terms and updates the checkout price labels, then lets the screen
 * decide again whether the order can be submitted. doInBackground posts the request without
 * encoding and parses the reply as a shop-detail WrapperResponse. onResult compares startPrice
 * with shopOrder.totalPrice to decide whether sendPrice is added.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

class PayCurPriceTask extends ProgressAsyncTask {
	final WPayCur_ShopOrder shopOrder;
	public PayCurPriceTask(WPayCur_ShopOrder shopOrder,Context context){
		super(context);
		this.shopOrder=shopOrder;
	}
	
	@Override
	public void onResult(Object result) {
		WrapperResponse res=(WrapperResponse)result;
		boolean success=shopOrder.CheckResult(res);
		try {
			if(success) {
			     // the delivery fee is charged while the total stays below the threshold
			     if(Double.parseDouble(res.getContent().startPrice)>shopOrder.totalPrice) {
			         // Example: with startPrice 20, a total of 15.5 and sendPrice 3, the total
			         // shows 18.5元 and the fee 3; with a total of 25, the total shows 25元 and the
			         // fee 0.
			         shopOrder.totalView.setText((shopOrder.totalPrice + Double.parseDouble(res.getContent().sendPrice))+"元");
			         shopOrder.deliveryFeeView.setText("￥"+res.getContent().sendPrice);
			     }else{
			         shopOrder.deliveryFeeView.setText("￥0");
			         shopOrder.totalView.setText(shopOrder.totalPrice+"元");
			     }
			     // Type 1 sets the shown total to zero after the fee logic has run, while the fee
			     // label keeps its value.
			     if(shopOrder.payGoods.getType()==1) {
			         shopOrder.totalView.setText("0元");
			     }
			     shopOrder.canSubmit();
			}
	   }catch(Exception e) {
		   e.printStackTrace();
	   }
	}

	@Override
	public Object doInBackground(Object... params) {
		String result=HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService",(String)params[0]);
		String dresult = java.net.URLDecoder.decode(result);
		LogUtil.error(shopOrder.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseShopDetailResponse(IoUtil.toStream(dresult));
	}
	
	

}
