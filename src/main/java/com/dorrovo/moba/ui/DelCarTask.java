/*
 * Removes an item from the cart: the request string is posted, the reply decoded and parsed with
 * the delete-cart parser, and once the fragment accepts the response its change listener is told.
 * Unlike adding, no toast is shown.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.NearShopResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;

class DelCarTask extends ProgressAsyncTask {
   final ProGoodsFragment fragment;

   public DelCarTask(ProGoodsFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void onResult(Object result) {
      // The cast must match what parseDelCarResponse returns, or a ClassCastException is thrown.
      NearShopResponse response = (NearShopResponse) result;
      if (this.fragment.checkResponse(response)) {
    	  if(this.fragment.changeListener != null) {
    			this.fragment.changeListener.onChange();
    		}
      }
   }

   @Override
   public Object doInBackground(Object... params) {
      String xmlRetData = HttpUtil
    		  .postCompressed("http://app-server.example:80/service/HttpService", (String) params[0]);
      xmlRetData = URLDecoder.decode(xmlRetData);
      LogUtil.error("Fragment_Pro_Goods", "onResponse>" + xmlRetData);

      ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
      return ResponseXmlParser.parseDelCarResponse(is);
   }
}
