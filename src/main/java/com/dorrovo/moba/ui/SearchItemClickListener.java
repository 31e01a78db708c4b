package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.GetGoodsInfoRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SearchGoodsResultList searchList;

	SearchItemClickListener(SearchGoodsResultList list) {
		this.searchList = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v,
			int position, long id) {
		searchList.selectedIndex = position;
		GetGoodsInfoRequest request =
			new GetGoodsInfoRequest("" +
									UpdateManager.getSingleton().getChecker(searchList).getUserInfo().uid,
									searchList.shopInfo.id,
									((GoodsItem) searchList.cartItems.get(position)).getId());

		RequestMessage msg = new RequestMessage();
		msg.setBody(request);
		msg.buildMessage("GetGoodsInfoReq");

		GoodsInfoTask2 task = new GoodsInfoTask2(searchList, searchList);
		task.execute(msg.getMessage());

	}
}
