package com.dorrovo.moba.ui;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.base.RequestMessage;

class GoodsCartListener implements CartListener {

	final ShopGoods goods;

	GoodsCartListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onAddToCart(Object obj) {
		GoodsItem item = (GoodsItem)obj;
		AddCarReq req = new AddCarReq(""+UpdateManager.getSingleton().getChecker(goods).getUserInfo().uid,goods.shopInfo.id,item.getId(),item.getNum()+"",item.getPrice());
		RequestMessage message = new RequestMessage();
		message.setBody(req);
		message.buildMessage("AddCarReq");
		new AddCarTask(goods,goods).execute(message.toXml());
	}

	@Override
	public void onItemChanged(Object paramObject) {

	}

	@Override
	public void onItemChecked(Object paramObject) {

	}
}
