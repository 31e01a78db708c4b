package com.dorrovo.moba.bean;

/**
 * A goods line of the user's cart as the cart reply gives it.
 */
public class CarGoodsItem {
	public String id;
	public String name;
	public String price;
	public String shopId;
	public String shopName;
	public String count;
	public String isLimit;
	public String buyNum;
	public String limitNum;
	public String imgUrl;
	public String specifications;
	public String unit;
	public String extraA;
	public String extraB;
	final ListResponse owner;

	public CarGoodsItem(ListResponse listResponse) {
		this.owner = listResponse;
	}
}
