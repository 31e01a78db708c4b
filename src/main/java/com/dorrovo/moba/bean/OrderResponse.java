/*
 * Response bean grouping three order parts as district, shop and goods entries. Detail and extra
 * can be set and read back; the header can only be set through this class.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;

public class OrderResponse extends BaseResponse implements Serializable {
	private DistrictEntry orderDetail;
	private ShopEntry orderExtra;
	private GoodsEntry orderHeader;

	public DistrictEntry getOrderDetail() {
		return orderDetail;
	}

	public void setOrderHeader(GoodsEntry orderHeader) {
		this.orderHeader = orderHeader;
	}

	public void setOrderExtra(ShopEntry orderExtra) {
		this.orderExtra = orderExtra;
	}

	public void setOrderDetail(DistrictEntry orderDetail) {
		this.orderDetail = orderDetail;
	}

	public ShopEntry getOrderExtra() {
		return orderExtra;
	}

}
