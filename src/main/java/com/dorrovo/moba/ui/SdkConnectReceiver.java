/*
 * Handles broadcasts for the goods page. Every intent with an action is first passed to the
 * activity's handleReceiver. An SDK connect broadcast then either starts the IM session and opens
 * the launcher screen, or shows a login failure toast.
 */
package com.dorrovo.moba.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecdemo.ui.LauncherActivity;
import com.yuntongxun.ecsdk.ECDevice;

class SdkConnectReceiver extends BroadcastReceiver
{
	final WebGoodsInfo activity;
	SdkConnectReceiver(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent == null || intent.getAction() == null)
		{
			return;
		}
		activity.handleReceiver(context, intent);
		// A missing error extra reads as -1. The failure branch also requires hasExtra, so only an
		// explicit error value reaches the toasts.
		int error = intent.getIntExtra("error", -1);
		if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction()))
		{
			// Both the connect state and an error code of 200 must hold before the session starts
			// and the launcher opens with launcher_from set to 1.
			if (com.yuntongxun.ecdemo.ui.ImConnectHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS && error == 200)
			{
				com.yuntongxun.ecdemo.core.ImSession.getInstance().start();
				Intent intent2 = new Intent(activity, LauncherActivity.class);
				intent2.putExtra("launcher_from", 1);
				activity.startActivity(intent2);
			}
			else if (intent.hasExtra("error") && 100 != error)
			{
				if (error == -1)
				{
					com.yuntongxun.ecdemo.common.b.ToastHelper.showMessage("请检查登陆参数是否正确[" + error + "]");
				}
				com.yuntongxun.ecdemo.common.b.ToastHelper.showMessage("登陆失败，请稍后重试[" + error + "]");
			}
		}
	}
}
