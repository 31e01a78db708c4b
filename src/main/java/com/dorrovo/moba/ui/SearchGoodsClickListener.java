/*
 * Click handler that opens a goods search popup at the bottom of the goods screen and wires its
 * result list and search field to their listeners.
 */
package com.dorrovo.moba.ui;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.popSearch.PopSearchGoods;

class SearchGoodsClickListener implements OnClickListener {

	final ShopGoods goods;

	SearchGoodsClickListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// A new popup is created on every click and stored in searchPopup, replacing any earlier
		// one.
		goods.searchPopup = new PopSearchGoods(goods);
		goods.searchPopup.showAtLocation((View) goods.findViewById(R.id.sildingFinishLayout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		goods.searchPopup.getListView().setOnItemClickListener(new GoodsListItemClickListener(this));
		goods.searchPopup.getSearchEditText().setOnEditorActionListener(new SearchEditorActionListener(this));
	}
}
