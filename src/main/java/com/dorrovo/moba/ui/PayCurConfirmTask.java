/*
 * Sends an order confirmation request in the background, then moves the checkout screen on
 * according to the parsed reply. doInBackground URL-encodes the XML request as UTF-8, posts it
 * compressed, URL-decodes and logs the reply, and parses it as an order-info response. onResult
 * goes on only when the screen's CheckResult accepts the reply. It then saves the chosen address
 * id as the default and copies the returned detail and id into orderGoods. After that it either
 * opens Pay or calls payOrder, depending on the payment type.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.DetailResponse;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.DensityUtil;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;

class PayCurConfirmTask extends ProgressAsyncTask{
	final WPayCur_ShopOrder shopOrder;
	public PayCurConfirmTask(WPayCur_ShopOrder shopOrder,Context context){
		super(context);
		this.shopOrder=shopOrder;
	}
	
	@Override
	public void onResult(Object result) {
		DetailResponse response = (DetailResponse) result;
		if(shopOrder.CheckResult(response)){
			// Stored under the default-address key, so the chosen address id outlives this screen.
			AppConfig.limonStore.put(AppConfig.defaultAddressIdKey,shopOrder.address.getId(),context);
			shopOrder.orderGoods.setGoods(response.getDetail());
			shopOrder.orderGoods.setOrderId(response.getDetail().id);
			// Type 0 hands the serialized order to the Pay screen; every other type pays directly
			// through payOrder with "1" and the current time.
			if(shopOrder.payGoods.getType()==0){
				shopOrder.showToast("订单提交成功");
				shopOrder.clearCart();
				
				// Only the name goes into a fresh ShopAddress, read from textView1 on screen, and
				// the shop id is reused as the order number before the order is serialized.
				TextView addressView = (TextView) shopOrder.findViewById(R.id.textView1);
		        shopOrder.orderGoods.address = new ShopAddress();
		        shopOrder.orderGoods.address.setName(addressView.getText().toString());
		        shopOrder.orderGoods.setOrderNo(shopOrder.shop.id);
					
				Intent intent=new Intent(shopOrder, Pay.class);
	    	    Bundle bundle=new Bundle();
	    	    bundle.putSerializable("INTENT_KEY_TORDER", shopOrder.orderGoods);
	    	    intent.putExtras(bundle);
	    	    shopOrder.startActivity(intent);
	    	    // Finishing removes the checkout screen from the back stack, so leaving Pay does
	    	    // not return to an order that was already submitted.
	    	    shopOrder.finish();
			}else{
	            shopOrder.payOrder("1", DensityUtil.getNowTime());
	        }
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
		return ResponseXmlParser.parseOrderInfoResponse(IoUtil.toStream(dresult));
	}

}
