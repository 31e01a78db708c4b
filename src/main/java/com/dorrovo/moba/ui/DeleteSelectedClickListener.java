/*
 * On click, joins the goods ids of every row in this shop's cart item into one comma-separated
 * string. It then sends a single DelCarReq for all of them as XML through a DeleteCarTask owned by
 * the Car screen.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.custom_control.CartItemView;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.DelCarReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class DeleteSelectedClickListener implements View.OnClickListener {

	final Car car;
	final CartItemView item;
	
	DeleteSelectedClickListener(Car car, CartItemView item) {
		this.car = car;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// comma separated ids of all goods in the item
		String goodsIds = "";
		int count = item.items.size();
		for (int i = 0; i < count; i++) 
		{
			goodsIds+=((GoodsItem)item.items.get(i)).getGoodsId();
			// The comma is skipped after the last id: ids 11, 12 and 13 give "11,12,13", and an
			// empty list leaves goodsIds as "".
			if(i!=count-1) goodsIds+=",";
		}
		// The user id comes from the UpdateManager checker for the Car screen, and the shop comes
		// from item.shopId.
		DelCarReq carReq = new DelCarReq(UpdateManager.getSingleton()
				.getChecker(car).getUserInfo().uid + "",
						item.shopId,goodsIds);
		
		RequestMessage msg = new RequestMessage();
		msg.setBody(carReq);
		msg.buildMessage("DelCarReq");
		DeleteCarTask deleteCarTask = new DeleteCarTask(car, car.mContext);
		deleteCarTask.execute(msg.toXml());
		
	}

}
