/*
 * On click, opens AddressList with canback true under request code 1, so an address picked there
 * comes back to the payment screen. The list slides in from the right.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.view.View;

import com.bom2.nmwork.R;

class PayCurOrderChooseAddressListener implements View.OnClickListener {
	final WPayCurOrder	order;

	PayCurOrderChooseAddressListener(WPayCurOrder order) {
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(order, AddressList.class);
		intent.putExtra("canback", true);
		order.startActivityForResult(intent, 1);
		order.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
}
