/*
 * Handles the swipe menu buttons on an address row, chosen by menu item index. Index 0 opens
 * UpdateAddress for result with the row's address, exactly like a plain row tap. Index 1 sends a
 * delete request for that address. Any other index falls through the switch and does nothing.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.DelAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

import java.io.Serializable;

class AddressSwipeMenuListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener {
	final AddressList addressList;

	AddressSwipeMenuListener(AddressList addressList) {
		this.addressList = addressList;
	}

	@Override
	public void onMenuItemClick(int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {
		switch (index) {

		case 0:
			Intent intent = new Intent(addressList, UpdateAddress.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("INTENT_KEY_ADDRESS",
					(Serializable) addressList.addresses
							.get(position));
			intent.putExtras(bundle);
			addressList
					.startActivityForResult(intent, 2);

			break;
		case 1:

			// The delete request carries the current user's uid as a string and the address id of
			// the row at position.
			DelAddressReq delAddressReq = new DelAddressReq(""
					+ UpdateManager.getSingleton()
							.getChecker(addressList).getUserInfo().uid,
					((ShopAddress) addressList.addresses.get(position)).getAddressId());
			RequestMessage requestMessage = new RequestMessage();
			requestMessage.setBody(delAddressReq);
			requestMessage.buildMessage("DelAddressReq");
			// Running the delete through AddressListLoadTask means a successful reply is followed
			// by a fresh GetAllAddressReq that reloads the list.
			new AddressListLoadTask(addressList,
					addressList.mContext)
					.execute(requestMessage
							.toXml());
			break;
		}
	}
}
