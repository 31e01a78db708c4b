/*
 * Fetches the shop address for checkout and switches the screen between showing that address and
 * asking the user to add one. doInBackground URL-encodes the request as UTF-8, posts it
 * compressed, decodes and logs the reply, and parses it as a shop-address response. onResult keeps
 * the reply in shopOrder.shopInfo and sets shopOrder.address. PayCurConfirmTask later reads the id
 * of that address.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ResponseBody;
import com.dorrovo.moba.model.AddressInfo;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;

class PayCurLoadTask extends ProgressAsyncTask{
	final WPayCur_ShopOrder shopOrder;
	public PayCurLoadTask(WPayCur_ShopOrder shopOrder,Context context){
		super(context);
		this.shopOrder=shopOrder;
	}
	
	@Override
	public void onResult(Object result) {
        // The reply is stored on the screen before the check, so it is kept even when CheckResult
        // rejects it.
        shopOrder.shopInfo = (ResponseBody) result;
        if(shopOrder.CheckResult(shopOrder.shopInfo)) {
	        TextView nameView = (TextView) shopOrder.findViewById(R.id.textView1);
	        TextView phoneView = (TextView) shopOrder.findViewById(R.id.textView2);
	        TextView defaultView = (TextView) shopOrder.findViewById(R.id.textView3);
	        TextView addressView = (TextView) shopOrder.findViewById(R.id.textView4);
	        // An address counts as present only when both its id and its address text are
	        // non-empty; for example, an id with a blank address still shows the add-address
	        // layout.
	        if (!TextUtils.isEmpty(shopOrder.shopInfo.body.getId()) && !TextUtils.isEmpty(shopOrder.shopInfo.body.getAddress())) {
	            shopOrder.addAddressLayout.setVisibility(View.GONE);
	            shopOrder.defaultAddressLayout.setVisibility(View.VISIBLE);
	            shopOrder.address = shopOrder.shopInfo.body;
	            nameView.setText(shopOrder.address.getName());
	            phoneView.setText(shopOrder.address.getPhone());
	            // The marker label is fixed text, not read from the reply.
	            defaultView.setText("【默认】");
	            addressView.setText(shopOrder.address.getAddress());
	        } else {
	            // address still points at the incomplete body, so later steps read this object
	            // instead of the earlier value.
	            shopOrder.address = shopOrder.shopInfo.body;
	            shopOrder.addAddressLayout.setVisibility(View.VISIBLE);
	            shopOrder.defaultAddressLayout.setVisibility(View.GONE);
	        }
        }else{
        	// On a rejected reply a new blank address is built: AddressInfo gets three empty
        	// fields and three fixed place names, and the name, phone and address text stay unset.
        	shopOrder.address=new ShopAddress();
	        shopOrder.address.setAddressInfo(new AddressInfo("","","","北京市","北京市","朝阳区"));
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
		return ResponseXmlParser.parseShopAddressResponse(IoUtil.toStream(dresult));
	}

}
