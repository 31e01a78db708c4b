/*
 * Dialog callback for the no-network message of NearShopClickListener; confirming does nothing.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.InfoDialogCallback;

class NearShopLocationCallback implements InfoDialogCallback {

	final NearShopClickListener parent;

	NearShopLocationCallback(NearShopClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(boolean yes) {

	}
}
