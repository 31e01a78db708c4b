package com.dorrovo.moba.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecdemo.common.b.ap;
import com.yuntongxun.ecdemo.core.b;
import com.yuntongxun.ecdemo.ui.LauncherActivity;
import com.yuntongxun.ecdemo.ui.bd;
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
		int code = intent.getIntExtra("error", -1);
		if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
			if (bd.c() == ECDevice.ECConnectState.CONNECT_SUCCESS) {
				if (code == 200){
					b.a().b();
					Intent mainIntent = new Intent(outer,LauncherActivity.class);
					mainIntent.putExtra("launcher_from", 1);
					outer.startActivity(mainIntent);
					return;
				}
			}
			if (intent.hasExtra("error")) {
				if (100 == code) {
					return;
				}
				if ( code == -1 ) {
					ap.a( "请检查登陆参数是否正确["
                                            + code + "]");
				}
				ap.a( "登陆失败，请稍后重试["
                                        + code + "]");
			}
		}
	}
}
