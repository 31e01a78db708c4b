/*
 * Opens the detail of the shop's second sale entry, index 1. If the shop has fewer than two sales,
 * the exception is caught and printed, and the tap opens nothing.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.SaleItem;

class SaleClickListener2 implements View.OnClickListener {
	final Tab_2Module outer;
	SaleClickListener2(Tab_2Module module) {
		this.outer = module;
	}

	public void onClick(View view) {
		try {
			GoodsItem item = new GoodsItem();
			item.setId(((SaleItem) this.outer.shopInfo.getSaleLists().get(1)).getId());
			item.setName(((SaleItem) this.outer.shopInfo.getSaleLists().get(1)).getName());
			item.setPrice(((SaleItem) this.outer.shopInfo.getSaleLists().get(1)).getSale());
			this.outer.requestGoodsInfo(1, item);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
