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
		Intent i = new Intent(addressList, UpdateAddress.class);
		Bundle b = new Bundle();
		b.putSerializable("INTENT_KEY_ADDRESS",
				(Serializable) addressList.addresses
						.get(position));
		i.putExtras(b);
		addressList
				.startActivityForResult(i, 2);
	}
}
