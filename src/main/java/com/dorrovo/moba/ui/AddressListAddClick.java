/*
 * Click handler that opens the AddAddress screen, started from the AddressList screen it is bound
 * to.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class AddressListAddClick implements View.OnClickListener {
	final AddressList list;

	AddressListAddClick(AddressList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.startActivity(list, AddAddress.class);
	}

}
