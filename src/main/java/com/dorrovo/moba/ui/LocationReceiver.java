package com.dorrovo.moba.ui;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dorrovo.toolutil.LogUtil;

public class LocationReceiver implements BDLocationListener
{

	final MainTab tab;

	public LocationReceiver(MainTab tab)
	{
		this.tab = tab;
	}
	@Override
	public void onReceiveLocation(BDLocation location)
	{

		if (location != null)
		{
			double lat2 = location.getLatitude();
			double lng2 = location.getLongitude();
			LogUtil.errorForClass(this.getClass(), "lat2>" + lat2);
			LogUtil.errorForClass(this.getClass(), "lng2>" + lng2);

			Activity activity = tab.getCurrentActivity();
			if (activity instanceof Tab_1Module)
			{
				Tab_1Module tab1 = (Tab_1Module) activity;
			}

		}

	}

}
