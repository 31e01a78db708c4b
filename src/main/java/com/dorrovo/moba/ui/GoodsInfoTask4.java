/*
 * Loads one goods item's detail and, on a good reply, opens the normal web goods page with the
 * detail, the shop info and the chosen goods item. The chosen item is found through
 * ShopGoods.tabCount, which the search list click sets before starting this task. That index must
 * therefore still point at the same entry when the reply arrives.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class GoodsInfoTask4 extends ProgressAsyncTask {
	final ShopGoods outer;
	public GoodsInfoTask4(ShopGoods goods, Context context) {
		super(context);
		outer = goods;
	}

	@Override
	public void onResult(Object result) {
		
		// The goodsItems entry at tabCount supplies both the serialized goods extra and the page
		// url. An out-of-range index throws inside the try, is printed, and no page opens.
		GoodsInfoResponse2 response=(GoodsInfoResponse2)result;
		if (outer.checkResponse(response)) {
			try {
				Intent intent = new Intent(outer, WebGoodsInfoNor.class);
				Bundle bundle = new Bundle();
				
				bundle.putSerializable("INTENT_KEY_TGetGoodsInfoRsp",
						response);
				bundle.putSerializable("INTENT_KEY_ShopInfo",
						outer.shopInfo);
				bundle.putSerializable("INTENT_KEY_TGoods",
						outer.goodsItems.get(outer.tabCount));
				intent.putExtra("url", outer.goodsItems.get(outer.tabCount).getUrl());
				intent.putExtras(bundle);
				outer.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		// The request XML in params[0] is posted without URL-encoding, and the reply is
		// URL-decoded before logging and parsing.
		String result=HttpUtil.postCompressed("http://api.example:80/service/HttpService", (String) params[0]);
		result = URLDecoder.decode(result);
		LogUtil.error(outer.logTag, "onResponse>"+result);
		return ResponseXmlParser.parseGoodsInfoResponse(IoUtil.toStream(result));
	}

}
