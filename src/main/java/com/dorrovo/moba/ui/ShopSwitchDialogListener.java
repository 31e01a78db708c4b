/*
 * Confirmation handler for the community switch dialog. On confirm it clears MainTab's cart before
 * opening SelectShop with page 0, using the same request code 4 as the uid-0 path. Cancel leaves
 * everything unchanged.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;

import com.dorrovo.moba.custom_control.ConfirmDialogCallback;
import com.dorrovo.toolutil.ActivityLauncher;

/**
 * 切换社区对话框监听
 */
class ShopSwitchDialogListener implements ConfirmDialogCallback {
	final ShopSwitchCallback shopSwitchCallback;
	
	ShopSwitchDialogListener(ShopSwitchCallback shopSwitchCallback) {
		this.shopSwitchCallback = shopSwitchCallback;
	}
	
	@Override
	public void onConfirm() {
		// 清空购物车
		shopSwitchCallback.mainTab.clearCart();
		Intent intent = ActivityLauncher.createIntent(shopSwitchCallback.mainTab,
				SelectShop.class);
		intent.putExtra("page", 0);
		shopSwitchCallback.mainTab.startActivityForResult(intent, 4);
	}
	
	@Override
	public void onCancel() {
	
	}
}
