/*
 * Opens AddShopAddress under request code 1 to edit the current address. It first stamps that
 * address with the shop's id and name, then passes it under INTENT_KEY_ADDRESS.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bom2.nmwork.R;

class ShopOrderEditAddressListener implements View.OnClickListener {
	final WPayCur_ShopOrder	order;

	ShopOrderEditAddressListener(WPayCur_ShopOrder order) {
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(order, AddShopAddress.class);
		Bundle bundle = new Bundle();
		// These setters change the screen's address object itself, not a copy made for the intent.
		order.address.setShopId(order.payGoods.getShopId());
		order.address.setShopName(order.payGoods.getShopName());
		bundle.putSerializable("INTENT_KEY_ADDRESS", order.address);
		intent.putExtras(bundle);
		order.startActivityForResult(intent, 1);
		order.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
}
