package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.util.List;

/**
 * Response carrying an untyped list; callers decide and cast the element type.
 */
public class ListResponse extends BaseResponse{
	
	@SuppressWarnings("rawtypes")
	private List items;

	@SuppressWarnings("rawtypes")
	public List getItems() {
		return items;
	}

	@SuppressWarnings("rawtypes")
	public void setItems(List items) {
		this.items = items;
	}

}
