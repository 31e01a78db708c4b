/*
 * Listens for the messaging SDK connect broadcast while the shop goods screen is active. When
 * login succeeds it starts the session and opens the chat launcher; otherwise it reports the error
 * code.
 */
package com.dorrovo.moba.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecdemo.common.b.ToastHelper;
import com.yuntongxun.ecdemo.core.ImSession;
import com.yuntongxun.ecdemo.ui.LauncherActivity;
import com.yuntongxun.ecdemo.ui.ImConnectHelper;
import com.yuntongxun.ecsdk.ECDevice;

class SdkConnectReceiver2 extends BroadcastReceiver {
	final ShopGoods outer;
	SdkConnectReceiver2(ShopGoods shopGoods) {
		this.outer = shopGoods;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		// -1 is the default when the broadcast has no error extra.
		int code = intent.getIntExtra("error", -1);
		if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
			if (ImConnectHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS) {
				// Only a connected state together with code 200 opens the launcher. A connected
				// state with any other code falls through to the error handling below.
				if (code == 200){
					ImSession.getInstance().start();
					Intent mainIntent = new Intent(outer,LauncherActivity.class);
					mainIntent.putExtra("launcher_from", 1);
					outer.startActivity(mainIntent);
					return;
				}
			}
			if (intent.hasExtra("error")) {
				// Code 100 ends silently. Code -1 shows a parameter-check message and then the
				// general failure message, and any other code shows only the failure message, each
				// with the code in brackets.
				if (100 == code) {
					return;
				}
				if ( code == -1 ) {
					ToastHelper.showMessage( "请检查登陆参数是否正确["
                                            + code + "]");
				}
				ToastHelper.showMessage( "登陆失败，请稍后重试["
                                        + code + "]");
			}
		}
	}
}
