/*
 * Listens for Baidu location fixes and logs the latitude and longitude of each non-null fix. It
 * then looks up the host MainTab's current activity to see whether it is the Tab_1Module screen.
 */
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

		// Null fixes are ignored entirely.
		if (location != null)
		{
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			LogUtil.errorForClass(this.getClass(), "lat2>" + latitude);
			LogUtil.errorForClass(this.getClass(), "lng2>" + longitude);

			Activity activity = tab.getCurrentActivity();
			if (activity instanceof Tab_1Module)
			{
				Tab_1Module tab1 = (Tab_1Module) activity;
			}

		}

	}

}
