/*
 * Response bean wrapping a single goods record; toString nests that record's own toString, so
 * logging the response shows its id, brand, specifications and image URLs.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;

public class GoodsInfoResponse2 extends BaseResponse implements Serializable {
	private GoodsInfo2 goodsInfo;

	public GoodsInfo2 getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(GoodsInfo2 goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	@Override
	public String toString() {
		return "TGetGoodsInfoRsp [goodsInfo=" + goodsInfo + "]";
	}

}
