/*
 * Opens IM chat from the goods page. This needs a nonempty tel on the main tab's shop info and a
 * user name stored locally. Without the tel, a toast says no shop was found; without the name, a
 * toast asks the user to log in. Otherwise the stored name is read again and passed to toIM.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.MyApplication;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.ToastUtil;

class ToImClickListener implements View.OnClickListener {
	final WebGoodsInfoNor goodsNor;

	ToImClickListener(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}

	@Override
	public void onClick(View v) {

		if (!TextUtils.isEmpty(((MyApplication) MyApplication.getInstance())
				.getMainTab().getShopInfo().tel)) {
			String loginUser = AppConfig.limonStore.getString(
					AppConfig.nameKey, goodsNor);
			
			if (TextUtils.isEmpty(loginUser)) {
				ToastUtil.showToast(goodsNor, "请先登录");
			}
			else
			{
			goodsNor.toIM(
					AppConfig.limonStore.getString(AppConfig.nameKey,
							goodsNor));
			}
		}else{
			ToastUtil.showToast(goodsNor, "未找到对应商家");
		}
	}
}
