/*
 * Response bean with a record count string and an untyped goods list, which is null until setGoods
 * runs; recordNum has a setter and is read back only through toString.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FavGoodsResponse2 extends BaseResponse implements Serializable {
	private String recordNum;
	private List goods;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getGoods() {
		return goods;
	}

	public void setRecordNum(String recordNum) {
		this.recordNum = recordNum;
	}

	@SuppressWarnings("rawtypes")
	public void setGoods(List goods) {
		this.goods = goods;
	}

	/**
	 * Elements are printed through their own toString, so what appears for goods depends on the
	 * element type.
	 */
	@Override
	public String toString() {
		return "TGetFavGoodsRsp [RecordNum=" + recordNum + ", goods=" + goods
				+ "]";
	}

}
