/*
 * Performs JPush alias and tag updates for MainTab on the handler's thread, including the delayed
 * retries that MainTab's callbacks post. Message 1001 passes its alias string with null tags, and
 * 1002 passes its tag set with a null alias. Unknown codes are logged, and any exception is caught
 * and printed.
 */
package com.dorrovo.moba.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

class MainTabMessageHandler extends Handler {
	
	final MainTab mainTab;
	
	MainTabMessageHandler(MainTab mainTab) {
		this.mainTab = mainTab;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			switch (msg.what) {
				case 1001:
					Log.d("MainTab", "Set alias in handler.");
					JPushInterface.setAliasAndTags(
							mainTab.getApplicationContext(),
							(String) msg.obj, null, mainTab.tagsCallback);
					break;
				case 1002:
					Log.d("MainTab", "Set tags in handler.");
					JPushInterface.setAliasAndTags(
							mainTab.getApplicationContext(), null,
							(Set<String>) msg.obj, mainTab.aliasCallback);
					break;
				default:
					Log.i("MainTab", "Unhandled msg - " + msg.what);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
