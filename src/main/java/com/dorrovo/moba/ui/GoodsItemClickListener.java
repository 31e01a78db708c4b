/*
 * Handles taps on the goods list: it records the tapped index in the fragment, requests that
 * item's details for the current user and shop, and passes the message to GoodsInfoTask.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.GetGoodsInfoRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;
import com.xlist.huewu.pla.lib.internal.PLA_AdapterView;

class GoodsItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final GetGoodsByTypeTask task;

	GoodsItemClickListener(GetGoodsByTypeTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
		// The adapter position is shifted down by one before indexing goodsList, so position 1
		// selects the first goods item.
		this.task.fragment.selectedIndex = position - 1;
		GetGoodsInfoRequest reqData = new GetGoodsInfoRequest(""
				+ UpdateManager.getSingleton().getChecker(task.fragment.getActivity())
						.getUserInfo().uid, this.task.fragment.shopInfo.id,
				((GoodsItem) this.task.fragment.goodsList.get(
						this.task.fragment.selectedIndex)).getGoodsId());
		RequestMessage msg = new RequestMessage();
		msg.setBody(reqData);
		msg.buildMessage("GetGoodsInfoReq");
		(new GoodsInfoTask(this.task.fragment, this.task.fragment.getActivity()))
				.execute(new String[] { msg.toXml() });
	}
}
