/*
 * Posts a ready-made add-to-cart request string to the service in the background, then
 * URL-decodes, logs and parses the XML reply. On the result side the fragment validates the
 * response, shows a confirmation toast and notifies its change listener so cart views can update.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.HistoryOrderResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;

class AddCarTask extends ProgressAsyncTask {
   final ProGoodsFragment fragment;

   public AddCarTask(ProGoodsFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void onResult(Object result) {
	   // The argument is cast to HistoryOrderResponse, so the parser must return that type or a
	   // ClassCastException is thrown.
	   HistoryOrderResponse response = (HistoryOrderResponse) result;
      if (this.fragment.checkResponse(response)) {
    	  this.fragment.showToast("添加成功");
    	  if(this.fragment.changeListener != null) {
  			this.fragment.changeListener.onChange();
  		}
      }
   }

   @Override
   public Object doInBackground(Object... params) {
      // The request in params[0] is posted as given, without URL-encoding here.
      String xmlRetData = HttpUtil
            .postCompressed("http://app-server.example:80/service/HttpService", (String) params[0]);
      xmlRetData = URLDecoder.decode(xmlRetData);
      LogUtil.error("Fragment_Pro_Goods", "onResponse>" + xmlRetData);

      ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
      return ResponseXmlParser.parseSimpleResponse(is);
   }
}
