/*
 * Submits feedback: the message XML is URL-encoded and posted, and the decoded reply is parsed;
 * when FeedBack accepts the response it thanks the user and finishes the screen.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.PerInfoResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

class FeedBackSubmitTask extends ProgressAsyncTask {
   final FeedBack feedBack;

   public FeedBackSubmitTask(FeedBack feedBack, Context context) {
      super(context);
      this.feedBack = feedBack;
   }

   @Override
   public void onResult(Object result) {
      PerInfoResponse response = (PerInfoResponse) result;
      if (this.feedBack.CheckResult(response)) {
         this.feedBack.showToast("发送成功，谢谢您宝贵意见");
         // The screen finishes only on success, so a rejected response leaves it open for another
         // try.
         this.feedBack.finish();
      }
   }

   @Override
   public Object doInBackground(Object... params) {

      // Unlike the cart tasks, the payload is URL-encoded here, with the one-argument encode,
      // which uses the platform default charset.
      String xmlContent = URLEncoder.encode((String) params[0]);
      String xmlRetData = HttpUtil
            .postCompressed("http://app-server.example:80/service/HttpService", xmlContent);
      xmlRetData = URLDecoder.decode(xmlRetData);
      LogUtil.error("FeedBack", "onResponse>" + xmlRetData);

      ByteArrayInputStream is = IoUtil.toStream(xmlRetData);
      return ResponseXmlParser.parseFeedBackResponse(is);
   }
}
