/*
 * Background service that logs its creation and, on each start command, caches the application
 * object and itself as a context.
 */
package com.dorrovo.moba.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dorrovo.moba.MyApplication;
import com.dorrovo.toolutil.LogUtil;

public class LocalService extends Service
{

	private Context serviceContext;

	private MyApplication application;

	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is refused by returning null, so clients can only start this service.
		return null;
	}

	@Override
	public void onCreate()
	{
		LogUtil.errorForClass(getClass(), "onCreate成功！");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
		// These are set in onStart rather than onCreate, so they stay null until the first start
		// command arrives.
		application = (MyApplication) this.getApplication();
		serviceContext = this;
	}
}
