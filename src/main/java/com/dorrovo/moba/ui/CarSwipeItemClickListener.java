/*
 * Handles taps on the swipe menu of one shop's cart list. Menu index 0 builds a DelCarReq for the
 * tapped goods row, wraps it in a RequestMessage and sends its XML through a DeleteCarTask bound
 * to the Car screen.
 */
package com.dorrovo.moba.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dorrovo.moba.custom_control.CartItemView;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.DelCarReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class CarSwipeItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final Car car;
	final CartItemView item;
	
	CarSwipeItemClickListener(Car car,CartItemView item) {
		this.car = car;
		this.item = item;
	}
	
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index)
	{
		// Only index 0 is handled; any other menu index sends no request.
		switch(index)
		{
		case 0:
			// The uid becomes a string by concatenation with "", and position indexes item.items,
			// so it must match the row that was swiped.
			DelCarReq carReq = new DelCarReq(UpdateManager.getSingleton()
					.getChecker(car).getUserInfo().uid + "",
							item.shopId,((GoodsItem)item.items.get(position)).getGoodsId());
			RequestMessage msg = new RequestMessage();
			msg.setBody(carReq);
			msg.buildMessage("DelCarReq");
			DeleteCarTask deleteCarTask = new DeleteCarTask(car, car.mContext);
			deleteCarTask.execute(msg.toXml());
			break;
		}

	}

}
