/*
 * Opens the order detail screen for a tapped history row, passing the Order under the key
 * INTENT_KEY_TORDER.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorrovo.moba.model.Order;
import com.dorrovo.toolutil.LogUtil;

class HistoryOrderItemClickListener implements AdapterView.OnItemClickListener {
	final WHistoryOrderList	list;

	HistoryOrderItemClickListener(WHistoryOrderList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtil.error(list.TAG, "跳转到订单详情");

		// The row position is shifted down by one, so position 1 maps to orders.get(0) and
		// position 0 is not used as an order.
		Order order = (Order) list.orders.get(position - 1);
		// The order's type is set to 2 before it is handed to the detail screen.
		order.setType(2);

		Intent intent = new Intent(list, HisOrderInfo.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_TORDER", order);
		intent.putExtras(bundle);
		list.startActivity(intent);
	}
}
