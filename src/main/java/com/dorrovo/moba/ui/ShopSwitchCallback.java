/*
 * Handles a community switch request from MainTab, acting only while tab 0 is current. With a uid
 * of 0 it opens SelectShop with page 1 directly. Otherwise it first asks for confirmation, warning
 * that switching clears the cart, and ShopSwitchDialogListener continues if the user confirms.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;

import com.dorrovo.moba.custom_control.ConfirmDialog;
import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;

/**
 * 切换社区回调
 */
class ShopSwitchCallback implements ResultCallback {
	final MainTab mainTab;
	
	ShopSwitchCallback(MainTab mainTab) {
		this.mainTab = mainTab;
	}
	
	@Override
	public void onResult(Object result, Object target) {
		if (mainTab.currentTab == 0) {
			ConfirmDialog dialog = new ConfirmDialog(mainTab,
					new ShopSwitchDialogListener(this));
			if (UpdateManager.getSingleton().getChecker(mainTab).getUserInfo().uid == 0) {
				Intent intent = ActivityLauncher.createIntent(mainTab,
						SelectShop.class);
				intent.putExtra("page", 1);
				mainTab.startActivityForResult(intent, 4);
			} else {
				dialog.showMessage("切换社区会清空购物车，确定切换吗?");
			}
		}
	}
}
