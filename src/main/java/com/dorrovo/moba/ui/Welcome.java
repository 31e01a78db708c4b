/*
 * Splash screen. It shows the welcome layout, stores the device's screen info in the static
 * MyApplication.screenInfo, and after one second runs WelcomeNavigationTask. Each pause and resume
 * is reported to JPush and logged.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.toolutil.DeviceInfoUtil;
import com.dorrovo.toolutil.LogUtil;

public class Welcome extends BaseActivity {
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.welcome);
		initSystemDialog();
		MyApplication.screenInfo = DeviceInfoUtil.getScreenInfo(this);
		context = this;

		// The task runs on the main thread 1000 ms later and holds this activity.
		new Handler().postDelayed(new WelcomeNavigationTask(this), 1000);

	}

	@Override
	public void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
		LogUtil.error("Welcome", "onPause");
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		JPushInterface.onResume(this);
		LogUtil.error("Welcome", "onResume");
	}
	
}
