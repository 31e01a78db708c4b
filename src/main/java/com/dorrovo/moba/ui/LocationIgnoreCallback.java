/*
 * Dialog callback for the shop screen that does nothing whichever button is confirmed.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.InfoDialogCallback;

class LocationIgnoreCallback implements InfoDialogCallback {

	final SelectShop shop;

	LocationIgnoreCallback(SelectShop shop) {
		this.shop = shop;
	}

	@Override
	public void onConfirm(boolean yes) {
	}
}
