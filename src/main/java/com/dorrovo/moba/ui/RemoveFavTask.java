/*
 * Deletes a favourite and then reloads the list: the request is URL-encoded as UTF-8 and posted,
 * and the reply is parsed. When FavList accepts the reply, a success toast is shown and a new
 * GetFavGoodsReq is sent through GetAddressTask.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ShopAdResponse;
import com.dorrovo.moba.request.GetFavGoodsRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class RemoveFavTask extends ProgressAsyncTask {
   final FavList favList;

   public RemoveFavTask(FavList favList, Context context) {
      super(context);
      this.favList = favList;
   }

   @Override
   public void onResult(Object result) {
      ShopAdResponse response = (ShopAdResponse) result;
      if (this.favList.CheckResult(response)) {
    	  this.favList.showToast("删除成功");
    	  
    	  // The reload request uses favList's pageNum and pageSize as they stand now, so the list
    	  // returns to the page the user was viewing rather than to page one.
    	  GetFavGoodsRequest reqData = new GetFavGoodsRequest(""
  				+ UpdateManager.getSingleton()
  				.getChecker(this.favList).getUserInfo().uid, "" + this.favList.pageNum,
        	"" + this.favList.pageSize);
        
        RequestMessage msg = new RequestMessage();
        msg.setBody(reqData);
        msg.buildMessage("GetFavGoodsReq");
        (new GetAddressTask(this.favList, this.context)).execute(new String[] { msg.toXml() });
      }
   }

   @Override
   public Object doInBackground(Object... params) {
	   
      String xmlRetData;
	try {
		// utf-8 is named explicitly instead of relying on the platform default; every Java
		// platform supports that charset.
		xmlRetData = HttpUtil
            .postCompressed("http://app-server.example:80/service/HttpService",
            		URLEncoder.encode((String) params[0], "utf-8"));
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
		xmlRetData = null;
	}
      xmlRetData = URLDecoder.decode(xmlRetData);
      LogUtil.error(this.favList.TAG, "onResponse>" + xmlRetData);

      ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
      return ResponseXmlParser.parseDelFavGoodsResponse(is);
   }
}
