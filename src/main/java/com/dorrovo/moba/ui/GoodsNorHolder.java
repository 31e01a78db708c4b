/*
 * Keeps a fixed, package-visible reference to one goods page.
 */
package com.dorrovo.moba.ui;

public final class GoodsNorHolder {
	final WebGoodsInfoNor goodsNor;

	protected GoodsNorHolder(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}
}
