/*
 * Serializable holder of a shop's id and name, a type and its goods. goodsList starts as an empty
 * list rather than null.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.model.GoodsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one shop handed to the order page; type 1 is a direct buy of one goods.
 */
public class PayGoods implements Serializable {
	private String shopId;
	private String shopName;
	private int type;
	private ArrayList<GoodsItem> goodsList = new ArrayList<GoodsItem>();

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ArrayList<GoodsItem> getGoodsList() {
		return goodsList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public void setGoods(ArrayList<GoodsItem> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * Copies into a new ArrayList, so it takes any List and later changes to the source do not
	 * show here.
	 */
	public void setGoodsList(List<GoodsItem> goodsList) {
		this.goodsList = new ArrayList<GoodsItem>(goodsList);
	}
}
