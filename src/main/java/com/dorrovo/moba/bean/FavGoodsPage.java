/*
 * Response bean for one page of goods: a record count kept as a string and an untyped goods list,
 * which stays null until setGoods is called.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FavGoodsPage extends BaseResponse implements Serializable {
	private String recordNum;
	private List goods;

	public String getRecordNum() {
		return recordNum;
	}

	public void setRecordNum(String recordNum) {
		this.recordNum = recordNum;
	}

	@SuppressWarnings("rawtypes")
	public void setGoods(List goods) {
		this.goods = goods;
	}

	public List getGoods() {
		return goods;
	}

}
