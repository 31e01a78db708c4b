/*
 * Click handler that opens the cart when a user name is stored, and the login screen otherwise.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ActivityLauncher;

class LoginOrCartClickListener implements OnClickListener {

	final ShopGoods goods;

	LoginOrCartClickListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// An empty stored name is treated as not logged in.
		if (TextUtils.isEmpty(AppConfig.limonStore.get(AppConfig.nameKey, goods))) {
			ActivityLauncher.openActivity(goods,
					LoginIn.class);
		} else {
			ActivityLauncher.openActivity(goods,
					Car.class);
		}
	}
}
