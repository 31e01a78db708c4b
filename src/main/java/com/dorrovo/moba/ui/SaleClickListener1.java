/*
 * Opens the detail of the shop's first sale entry. It copies that entry's id, name and sale price
 * into a GoodsItem and asks the module for its info.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.SaleItem;

class SaleClickListener1 implements View.OnClickListener {
	final Tab_2Module outer;
	SaleClickListener1(Tab_2Module module) {
		this.outer = module;
	}

	public void onClick(View view) {
		GoodsItem item = new GoodsItem();
		item.setId(((SaleItem) this.outer.shopInfo.getSaleLists().get(0)).getId());
		item.setName(((SaleItem) this.outer.shopInfo.getSaleLists().get(0)).getName());
		item.setPrice(((SaleItem) this.outer.shopInfo.getSaleLists().get(0)).getSale());
		this.outer.requestGoodsInfo(0, item);
	}
}
