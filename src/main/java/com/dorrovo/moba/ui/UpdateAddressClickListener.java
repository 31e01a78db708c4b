/*
 * Builds an UpdateAddressReq from the user's uid, the edited address's id, the name, phone and
 * address fields, and the screen's province, city and district. It then sends the request's XML
 * through UpdateAddressTask.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.request.UpdateAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class UpdateAddressClickListener implements View.OnClickListener {
	final UpdateAddress	address;

	UpdateAddressClickListener(UpdateAddress address) {
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		// The field texts are read at click time and sent as they are, with no checks here; empty
		// fields go out as empty strings.
		UpdateAddressReq req = new UpdateAddressReq(UpdateManager.getSingleton().getChecker(address).getUserInfo().uid
				+ "", address.address.getId(), address.nameEdit.getText().toString(),
				address.phoneEdit.getText().toString(), address.province, address.city, address.district,
				address.addressEdit.getText().toString());

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("UpdateAddressReq");

		new UpdateAddressTask(address, address.mContext).execute(msg.toXml());
	}
}
