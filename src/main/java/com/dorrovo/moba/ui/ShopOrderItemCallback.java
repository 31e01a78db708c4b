/*
 * Recomputes the shop order screen after an item's quantity changes. It drops items whose count is
 * "0", refreshes the list, rebuilds the goods data and totals, then rechecks whether the order can
 * be submitted.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.listener.CartListener;

class ShopOrderItemCallback implements CartListener {

	final WPayCur_ShopOrder	order;

	ShopOrderItemCallback(WPayCur_ShopOrder order) {
		this.order = order;
	}

	@Override
	public void onItemChanged(Object info) {
		GoodsItem gItem = (GoodsItem) info;
		if (gItem.getCount().equals("0")) {
			order.goodsList.remove(gItem);
		}
		order.adapter.notifyDataSetChanged();

		// The return value of buildGoodsJson is unused here, and totalPrice is read after it.
		// Below the shop's startprice the extra fee is added, so 15 with an extra of 5 shows 15 +
		// 5.
		order.buildGoodsJson();
		if (Double.parseDouble(order.shop.startprice) > order.totalPrice) {
			order.totalView.setText(order.totalPrice + Double.parseDouble(order.shop.extra) + "元");

			order.deliveryFeeView.setText("￥" + order.shop.extra);
		} else {
			order.deliveryFeeView.setText("￥0");

			order.totalView.setText(order.totalPrice + "元");
		}
		order.goodsAmountView.setText("￥" + order.totalPrice);

		// Type 1 overrides whatever total the fee logic set with 0元.
		if (order.payGoods.getType() == 1) {
			order.totalView.setText("0元");
		}

		order.canSubmit();
	}

	@Override
	public void onItemChecked(Object info) {
	}

	@Override
	public void onAddToCart(Object info) {
	}
}
