/*
 * Retry button handler for the home module. With no network the retry layout stays shown;
 * otherwise it reloads what is missing and hides the layout.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.DeviceInfoUtil;

class NetworkRetryListener implements View.OnClickListener {
	final Tab_1Module outer;
	final RelativeLayout layout;
	NetworkRetryListener(Tab_1Module module, RelativeLayout retryLayout) {
		this.outer = module;
		this.layout = retryLayout;
	}

	public void onClick(View view) {
		if (!DeviceInfoUtil.isNetworkAvailable(this.outer)) {
			this.layout.setVisibility(View.VISIBLE);
		} else {
			// A null goodsTypes means the first load has not finished, so loading restarts from
			// the stored shop id through requestShopInfo. Otherwise only the list, ads and home
			// info are reloaded for the main tab's shop.
			if (this.outer.goodsTypes == null) {
				this.outer.shopId = AppConfig.limonStore.get(AppConfig.shopIdKey, this.outer);
				this.outer.requestShopInfo(this.outer.shopId);
			} else {
				this.outer.refreshGoodsList();
				this.outer.requestShopAds(this.outer.app.getMainTab().getShopInfo().id);
				this.outer.requestHpInfo(this.outer.app.getMainTab().getShopInfo().id);
			}
			this.layout.setVisibility(View.GONE);
		}
	}
}
