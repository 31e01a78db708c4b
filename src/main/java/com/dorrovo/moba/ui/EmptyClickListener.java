/*
 * Click listener tied to the address screen whose click does nothing.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyClickListener implements OnClickListener {

	final AddShopAddress address;

	EmptyClickListener(AddShopAddress address) {
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		
	}
}
