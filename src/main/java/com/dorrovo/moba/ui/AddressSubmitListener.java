/*
 * Callback that, once a result arrives, copies the name, phone and address fields into the
 * screen's shop address, builds a SetShopAddressReq XML message with the user id, shop id,
 * province, city and district, and hands it to AddressSaveTask.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.moba.request.SetShopAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;

class AddressSubmitListener implements ResultCallback {

	final AddShopAddress address;

	AddressSubmitListener(AddShopAddress address) {
		this.address = address;
	}

	@Override
	public void onResult(Object resultnObj,Object obj) {
		// The edited values are written back into the held address object before the request is
		// built, so the object matches what is sent.
		address.shopAddress.setAddress(address.addressEdit.getText().toString());
		address.shopAddress.setTel(address.phoneEdit.getText().toString());
		address.shopAddress.setName(address.nameEdit.getText().toString());
		
		SetShopAddressReq req = new SetShopAddressReq(""+UpdateManager.getSingleton().getChecker(address).getUserInfo().uid,address.shopAddress.getShopId(),address.nameEdit.getText().toString(), address.phoneEdit.getText().toString(), address.province,
				address.city, address.district, address.addressEdit.getText().toString());
		RequestMessage message = new RequestMessage();
		message.setBody(req);
		message.buildMessage("SetShopAddressReq");
		new AddressSaveTask(address,address.mContext).execute(message.toXml());
	}
}
