package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.callback.ItemClickCallback;
import com.dorrovo.moba.bean.AdItem;
import com.dorrovo.moba.bean.GoodsListResponse;

class AdClickListener implements ItemClickCallback {
	final Tab_1Module outer;
	final GoodsListResponse goods;
	AdClickListener(Tab_1Module module, GoodsListResponse response) {
		this.outer = module;
		this.goods = response;
	}

	public void onItemClick(int position, Object item) {
		Intent intent = new Intent(this.outer, WebGoodsInfo.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_ShopInfo", this.outer.app.getSession().getShopInfo());
		intent.putExtras(bundle);
		intent.putExtra("url", ((AdItem) this.goods.getGoods().get(position)).imageUrl);
		intent.putExtra("title", ((AdItem) this.goods.getGoods().get(position)).name);
		this.outer.startActivity(intent);
	}
}
