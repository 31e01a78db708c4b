/*
 * Receives JPush results for MainTab tag updates; success and unknown codes are only logged. On
 * code 6002, which the log text treats as a timeout, it reposts message 1002 with the same tag set
 * to MainTab's handler after 60 seconds, but only when TagUtil reports a network connection.
 */
package com.dorrovo.moba.ui;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;
import com.obsalor.TagUtil;

class MainTabTagsCallback implements TagAliasCallback {
	
	final MainTab mainTab;
	
	MainTabTagsCallback(MainTab mainTab) {
		this.mainTab = mainTab;
	}
	
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		try {
			switch (code) {
				case 0:
					Log.i("MainTab", "Set tag and alias success");
					break;
				case 6002:
					Log.i("MainTab",
							"Failed to set alias and tags due to timeout. Try again after 60s.");
					if (TagUtil.isConnected(mainTab
							.getApplicationContext())) {
						mainTab.handler
								.sendMessageDelayed(
										mainTab.handler.obtainMessage(1002,
												tags), 1000 * 60);
					} else {
						Log.i("MainTab", "No network");
					}
					break;
				default:
					Log.e("MainTab", "Failed with errorCode = " + code);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
