/*
 * Handles JPush's result for an alias request. Code 0 logs success. Code 6002 schedules a retry
 * through the activity's handler, but only when connected. Any other code is logged as an error.
 * Every outcome also ends in a toast.
 */
package com.obsalor;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

// 设置别名结果
class AliasCallback implements TagAliasCallback{
	final PushSetActivity activity;
	AliasCallback(PushSetActivity activity){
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
            // 延迟 60 秒来调用 Handler 设置别名
            if (TagUtil.isConnected(activity.getApplicationContext())) {
                // Message 1001 carries the alias, and 1000 * 60 = 60000 ms. AliasTagHandler then
                // resubmits it with this callback, so repeated timeouts keep retrying.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 1000 * 60);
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
