/*
 * Opens the shop goods screen for the goods type tapped on the home module. It passes the loaded
 * types, the current shop info and the tapped position as "index".
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorrovo.toolutil.ActivityLauncher;

class GoodsItemClickListener2 implements AdapterView.OnItemClickListener {
	final Tab_1Module outer;
	GoodsItemClickListener2(Tab_1Module module) {
		this.outer = module;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = ActivityLauncher.createIntent(this.outer, ShopGoods.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_TGetShopGoodFTypesRsp", this.outer.goodsTypes);
		bundle.putSerializable("INTENT_KEY_SHOPINFO", this.outer.app.getMainTab().getShopInfo());
		intent.putExtra("index", position);
		intent.putExtras(bundle);
		// Request code 5 identifies this launch when the result comes back to the module.
		this.outer.startActivityForResult(intent, 5);
	}
}
