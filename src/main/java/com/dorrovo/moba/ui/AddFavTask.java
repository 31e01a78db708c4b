/*
 * Sends an add-favourite request string to the service, decodes and parses the XML reply, and lets
 * the owning FavList validate it and show a success toast; nothing is reloaded afterwards.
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

class AddFavTask extends ProgressAsyncTask {
   final FavList favList;

   public AddFavTask(FavList favList, Context context) {
      super(context);
      this.favList = favList;
   }

   @Override
   public void onResult(Object result) {
      HistoryOrderResponse response = (HistoryOrderResponse) result;
      if (this.favList.CheckResult(response)) {
    	  this.favList.showToast("添加成功");
      }
   }

   @Override
   public Object doInBackground(Object... params) {
      // params[0] must already be the request XML; it is posted without further encoding, and the
      // decoded reply is logged under the list's tag before parsing.
      String xmlRetData = HttpUtil
            .postCompressed("http://app-server.example:80/service/HttpService", (String) params[0]);
      xmlRetData = URLDecoder.decode(xmlRetData);
      LogUtil.error(this.favList.TAG, "onResponse>" + xmlRetData);

      ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
      return ResponseXmlParser.parseSimpleResponse(is);
   }
}
