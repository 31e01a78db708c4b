/*
 * Handles JPush's result for a tag request. Code 0 logs success. Code 6002 schedules a retry when
 * connected. Any other code is logged as an error. Every outcome also shows a toast.
 */
package com.obsalor;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

//设置标签的结果
class TagsCallback implements TagAliasCallback {
	final PushSetActivity activity;
	TagsCallback(PushSetActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void gotResult(int code, String alias, Set tags) {
	   String logs ;
       switch (code) {
       case 0:
           logs = "Set tag and alias success";
           Log.i("JPush", logs);
           break;
           
       case 6002:
           logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
           Log.i("JPush", logs);
           // 延迟 60 秒来调用 Handler 设置标签
           if (TagUtil.isConnected(activity.getApplicationContext())) {
               // Message 1002 carries the tag set received in tags. After 60000 ms,
               // AliasTagHandler resubmits it with tagsCallback.
               activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1002, tags), 1000 * 60);
           } else {
        	   Log.i("JPush", "No network");
           }
           break;

       default:
           logs = "Failed with errorCode = " + code;
           Log.e("JPush", logs);
       }

       TagUtil.showToast(logs, activity.getApplicationContext());	
	}

}
