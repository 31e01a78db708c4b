package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.util.List;

/**
 * Response carrying the cart's goods (CarGoodsItem); the list itself is stored untyped.
 */
public class ListResponse extends BaseResponse{
	
	@SuppressWarnings("rawtypes")
	private List items;

	@SuppressWarnings("rawtypes")
	public List<CarGoodsItem> getItems() {
		return items;
	}

	@SuppressWarnings("rawtypes")
	public void setItems(List items) {
		this.items = items;
	}

}
