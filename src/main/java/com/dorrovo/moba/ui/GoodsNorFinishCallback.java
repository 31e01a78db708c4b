/*
 * Closes the goods page whenever the result callback fires, whatever code and extras are passed.
 */
package com.dorrovo.moba.ui;

class GoodsNorFinishCallback implements com.dorrovo.moba.custom_control.ResultCallback {
	final WebGoodsInfoNor goodsNor;

	GoodsNorFinishCallback(WebGoodsInfoNor goodsNor) {
		this.goodsNor = goodsNor;
	}

	@Override
	public void onResult(Object code, Object extras) {
		goodsNor.finish();
	}
}
