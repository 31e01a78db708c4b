/*
 * Dialog callback that dismisses the fragment's loading dialog whether or not the user confirmed.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.InfoDialogCallback;

class ProGoodsDialogListener implements InfoDialogCallback {
	final ProGoodsFragment fragment;

	ProGoodsDialogListener(ProGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm(boolean confirmed) {
		this.fragment.loadingView.dismiss();
	}
}
