/*
 * Runs delayed JPush retries on the handler's thread. Message 1001 resubmits its alias with
 * aliasCallback, and 1002 resubmits its tag set with tagsCallback, so a timeout in either callback
 * loops back here.
 */
package com.obsalor;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

class AliasTagHandler extends Handler{
	final PushSetActivity activity;
	AliasTagHandler(PushSetActivity activity){
		this.activity=activity;
	}
	 @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);
         switch(msg.what){
         case 1001:
             Log.d("JPush", "Set alias in handler.");
             // The cast throws ClassCastException if a 1001 message carries anything but a String.
             JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.aliasCallback);
             break;
             
         case 1002:
             Log.d("JPush", "Set tags in handler.");
             JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, (Set<String>) msg.obj, activity.tagsCallback);
             break;
             
         default:
             Log.i("JPush", "Unhandled msg - " + msg.what);
         }
	     
	 }
}
