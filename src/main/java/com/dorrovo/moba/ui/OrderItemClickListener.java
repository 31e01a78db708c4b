/*
 * Opens the order detail screen for a tapped row. The order is first marked with type 1 and then
 * passed as a serializable extra.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorrovo.moba.model.Order;
import com.dorrovo.toolutil.LogUtil;

/**
 * 订单列表项点击监听器
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener
{
	final WReceiveOrderList orderList;
	OrderItemClickListener(WReceiveOrderList orderList)
	{
		this.orderList = orderList;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		LogUtil.error(orderList.TAG, "跳转到订单详情");
		// The adapter position runs one ahead of the orders list, so tapping position 3 opens
		// orders.get(2).
		Order order=(Order) orderList.orders.get(position-1);
		order.setType(1);
		Intent i=new Intent(orderList,WReceiveOrderInfo.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("INTENT_KEY_TORDER",order);
		i.putExtras(bundle);
		orderList.startActivity(i);
	}
}
