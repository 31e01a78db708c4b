/*
 * Opens the address editor for a tapped row. The address at the tapped position goes into a
 * Serializable extra under INTENT_KEY_ADDRESS, and UpdateAddress is started for result with
 * request code 2.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressList addressList;

	AddressItemClickListener(AddressList addressList) {
		this.addressList = addressList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(addressList, UpdateAddress.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_ADDRESS",
				(Serializable) addressList.addresses
						.get(position));
		intent.putExtras(bundle);
		addressList
				.startActivityForResult(intent, 2);
	}
}
