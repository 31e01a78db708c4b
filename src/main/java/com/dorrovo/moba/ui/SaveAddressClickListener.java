/*
 * Saves the edited shop address. It copies the three text fields into the screen's shopAddress,
 * then sends a SetShopAddressReq with the user id, shop id, those fields and the province, city
 * and district held on the screen. AddressSaveTask handles the reply.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.request.SetShopAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;

class SaveAddressClickListener implements View.OnClickListener {
	final AddShopAddress outer;
	SaveAddressClickListener(AddShopAddress addShopAddress) {
		this.outer = addShopAddress;
	}

	public void onClick(View view) {
		outer.shopAddress.setAddress(outer.addressEdit.getText().toString());
		outer.shopAddress.setTel(outer.phoneEdit.getText().toString());
		outer.shopAddress.setName(outer.nameEdit.getText().toString());
		// The text fields are read again for the request, so it carries the same values just
		// stored in shopAddress.
		SetShopAddressReq setShopAddressReq = new SetShopAddressReq(UpdateManager.getSingleton().getChecker(outer).getUserInfo().uid + "",
				outer.shopAddress.getShopId(),
				outer.nameEdit.getText().toString(), outer.phoneEdit
				.getText().toString(), outer.province,
				outer.city, outer.district, outer.addressEdit
				.getText().toString());
		RequestMessage req = new RequestMessage();
		req.setBody(setShopAddressReq);
		req.buildMessage("SetShopAddressReq");
		AddressSaveTask addressSaveTask = new AddressSaveTask(outer, outer.mContext);
		addressSaveTask.execute(req.toXml());
	}
}
