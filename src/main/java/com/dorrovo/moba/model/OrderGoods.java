/*
 * One goods line of an order, with public string fields and a fixed reference to the Order it
 * belongs to, set at construction.
 */
package com.dorrovo.moba.model;

import java.io.Serializable;

/**
 * One goods line of an order.
 */
public class OrderGoods implements Serializable {
	public String gid;
	public String name;
	public String count;
	public String price;
	public String imgUrl;
	final Order owner;

	public OrderGoods(Order order) {
		this.owner = order;
	}
}
