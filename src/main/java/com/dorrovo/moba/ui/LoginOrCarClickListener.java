/*
 * Decides login state from the locally stored user name, not from the uid. An empty or null name
 * opens LoginIn; any other value opens Car directly instead of calling the page's OpCar.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ActivityLauncher;

/**
 * 登录/购物车按钮
 * 如果有登录信息进入购物车，否则登录
 */
class LoginOrCarClickListener implements View.OnClickListener {
	final WebGoodsInfoNor goodsNor;

	LoginOrCarClickListener(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}

	@Override
	public void onClick(View arg0) {
		//取本地存储的登录用户名
		String loginUser = AppConfig.limonStore.getString(AppConfig.nameKey,
				goodsNor);
		if (TextUtils.isEmpty(loginUser)) {
			ActivityLauncher.openActivity(goodsNor,LoginIn.class);
		}else{

			ActivityLauncher.openActivity(goodsNor,Car.class);
		}
	}
}
