/*
 * Opens the cart when clicked, or the login screen if no user name is stored.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ActivityLauncher;

class WebGoodsCartClickListener implements View.OnClickListener
{
	final WebGoodsInfo activity;
	WebGoodsCartClickListener(WebGoodsInfo activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// An empty stored user name is treated as not logged in.
		if (TextUtils.isEmpty(AppConfig.limonStore.getString(AppConfig.nameKey, activity)))
		{
			ActivityLauncher.openActivity(activity,LoginIn.class);
		}
		else
		{
			ActivityLauncher.openActivity(activity,Car.class);
		}
	}
}
