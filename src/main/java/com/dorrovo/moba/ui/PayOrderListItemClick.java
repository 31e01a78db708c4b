/*
 * Item click handler that opens WPayOrderInfo for the tapped order, passing the order serialized
 * under the order intent key.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorrovo.toolutil.LogUtil;

import java.io.Serializable;

class PayOrderListItemClick implements AdapterView.OnItemClickListener {
	final WPayOrderList list;
	PayOrderListItemClick(WPayOrderList list){
		this.list=list;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtil.error(list.TAG, "跳转到订单详情");
		Intent intent = new Intent(list, WPayOrderInfo.class);
		Bundle bundle = new Bundle();
		// Adapter positions are one ahead of orderList indexes, so position 1 maps to index 0; the
		// item must be Serializable for the cast.
		bundle.putSerializable("INTENT_KEY_TORDER", (Serializable)list.orderList.get(position-1));
		intent.putExtras(bundle);
		list.startActivity(intent);
	}

}
