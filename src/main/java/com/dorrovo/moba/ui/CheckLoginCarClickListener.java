/*
 * Guards the cart action on the goods page. A nonzero uid on the current checker's user info
 * counts as logged in and calls OpCar. A uid of 0 opens LoginIn instead.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;

class CheckLoginCarClickListener implements View.OnClickListener {
	final WebGoodsInfoNor goodsNor;

	CheckLoginCarClickListener(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}

	@Override
	public void onClick(View v) {
		if (!(UpdateManager.getSingleton()
				.getChecker(goodsNor).getUserInfo().uid == 0)) {
			goodsNor.OpCar();
		} else {
			ActivityLauncher.openActivity(goodsNor,LoginIn.class);
		}
	}
}
