/*
 * Broadcast receiver for the goods page. Every intent with an action is first passed to the page's
 * handleReceiver, and only then are SDK connect broadcasts examined. A successful connection with
 * error code 200 starts the IM session and opens LauncherActivity. Otherwise an error code of 100
 * is ignored, and other codes present in the intent show a login-failure toast.
 */
package com.dorrovo.moba.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecdemo.ui.LauncherActivity;
import com.yuntongxun.ecsdk.ECDevice;

class ConnectStateReceiver extends BroadcastReceiver {
	final WebGoodsInfoNor goodsNor;

	ConnectStateReceiver(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Intents with no action are dropped before the page's handleReceiver sees them.
		if (intent == null || intent.getAction() == null) {
			return;
		}
		goodsNor.handleReceiver(context, intent);
		// -1 is the value used when the intent carries no error extra.
		int error = intent.getIntExtra("error", -1);
		String action = intent.getAction();
		// 连接状态广播
		if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(action)) {
			if (com.yuntongxun.ecdemo.ui.ImConnectHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS&& error == 200) {
				com.yuntongxun.ecdemo.core.ImSession.getInstance().start();
				Intent launcherIntent = new Intent(goodsNor, LauncherActivity.class);
				launcherIntent.putExtra("launcher_from", 1);
				goodsNor.startActivity(launcherIntent);
				return;
			} else {
				if (intent.hasExtra("error")) {
					if (100 == error) {
						return;
					}
					if (error == -1) {
						com.yuntongxun.ecdemo.common.b.ToastHelper.showMessage("请检查登陆参数是否正确[" + error + "]");
					}
					com.yuntongxun.ecdemo.common.b.ToastHelper.showMessage("登陆失败，请稍后重试[" + error + "]");
				}

			}
		}

	}
}
