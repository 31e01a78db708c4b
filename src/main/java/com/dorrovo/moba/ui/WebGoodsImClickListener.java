/*
 * Opens instant-messaging chat from the goods page. It first checks that the current shop has a
 * phone number, then that a user name is stored; if either check fails, a toast is shown instead.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.MyApplication;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ToastUtil;

class WebGoodsImClickListener implements View.OnClickListener
{
	final WebGoodsInfo activity;
	WebGoodsImClickListener(WebGoodsInfo activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		if (!TextUtils.isEmpty(((MyApplication) MyApplication.getInstance()).getMainTab().getShopInfo().tel))
		{
			// The stored user name serves as the login check and is also the identity passed to
			// toIM.
			if (TextUtils.isEmpty(AppConfig.limonStore.getString(AppConfig.nameKey, activity)))
			{
				ToastUtil.showToast(activity, "请登录");
			}
			else
			{
				//打开即时通讯聊天
				activity.toIM(AppConfig.limonStore.getString(AppConfig.nameKey, activity));
	
			}
		}
		else
		{
			ToastUtil.showToast(activity, "未找到对应商家");
		}
	}
}
