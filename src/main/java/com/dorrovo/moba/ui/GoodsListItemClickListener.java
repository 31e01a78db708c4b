/*
 * Handles a tap in the search result list by requesting that goods item's detail. GoodsInfoTask4
 * then opens the detail page from the reply.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.request.GetGoodsInfoRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.xlist.huewu.pla.lib.internal.PLA_AdapterView;

class GoodsListItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final SearchGoodsClickListener outer;
	GoodsListItemClickListener(SearchGoodsClickListener listener){
		this.outer = listener;
	}
	@Override
	public void onItemClick(PLA_AdapterView adapterView, View view, int position,
			long id) {
		// Position is shifted down by one, so position 1 maps to goodsItems index 0. The index is
		// stored on ShopGoods because GoodsInfoTask4 reads it again when the reply arrives.
		outer.goods.tabCount = position-1;
		GetGoodsInfoRequest req = new GetGoodsInfoRequest(UpdateManager.getSingleton().getChecker(outer.goods).getUserInfo().uid + "", outer.goods.shopInfo.id,
				outer.goods.goodsItems.get(outer.goods.tabCount).getId());
		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("GetGoodsInfoReq");
		// ShopGoods serves as both owner and Context for the task.
		GoodsInfoTask4 task = new GoodsInfoTask4(outer.goods, outer.goods);
		task.execute(msg.toXml());
	}

}
