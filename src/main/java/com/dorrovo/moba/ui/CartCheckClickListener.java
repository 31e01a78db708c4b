/*
 * Click handler on the goods screen that checks a shop is known, then either opens the login
 * screen or starts the IM login with the stored user name.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.toolutil.ActivityLauncher;
import com.dorrovo.toolutil.ToastUtil;

class CartCheckClickListener implements OnClickListener {

	final ShopGoods goods;

	CartCheckClickListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// A shop whose telephone value is empty counts as not found, and only a toast is shown.
		if (TextUtils.isEmpty(((MyApplication) MyApplication.getInstance())
				.getMainTab().getShopInfo().tel)) {
			ToastUtil.showToast(goods, "未找到对应商家");
		} else {
			if (TextUtils.isEmpty(AppConfig.limonStore.get(AppConfig.nameKey,
					goods))) {
				ActivityLauncher
						.openActivity(goods, LoginIn.class);
			} else {
				// Any failure of the IM login is only logged, so the click simply does nothing
				// further.
				try {
					goods.loginIm(AppConfig.limonStore.get(AppConfig.nameKey,
							goods));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
