/*
 * Click handler that asks the server for shops near the current location, or shows an info dialog
 * when no network is available.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorrovo.moba.custom_control.InfoDialog;
import com.dorrovo.moba.request.GetNearShopRequest;
import com.dorrovo.moba.request.base.RequestMessage;

class NearShopClickListener implements OnClickListener {

	final SelectShop shop;

	NearShopClickListener(SelectShop shop) {
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {
		if (shop.isNetworkAvailable()) {
			// Longitude and latitude are sent as text together with the fixed values 1 and 3000;
			// SelectShopDataTask posts the XML and shows the result.
			GetNearShopRequest req = new GetNearShopRequest("1", shop.longitude
					+ "", shop.latitude + "", "3000");
			RequestMessage message = new RequestMessage();
			message.setBody(req);
			message.buildMessage("GetNearShopReq");
			new SelectShopDataTask(shop, shop.mContext)
					.execute(message.toXml());
		} else {
			new InfoDialog(shop, new NearShopLocationCallback(this))
					.showMessage("无可用网络，定位失败");
		}
	}
}
