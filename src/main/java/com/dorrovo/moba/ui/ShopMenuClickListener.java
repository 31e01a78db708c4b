/*
 * Handles a click in a share menu dialog. It looks up the ShareTarget at the clicked position in
 * the list passed in and tests whether that target has resolve info.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;

import com.dorrovo.toolutil.ShareTarget;

import java.util.List;

class ShopMenuClickListener implements DialogInterface.OnClickListener {
	final WebGoodsInfoNor goodsNor;
	final List list;

	ShopMenuClickListener(WebGoodsInfoNor goodsNor, List list) {
		this.goodsNor = goodsNor;
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface sDialog, int position) {
		if (((ShareTarget) list.get(position)).getResolveInfo() != null) {
		}
	}
}
