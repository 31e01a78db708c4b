/*
 * Plain holder of one goods entry whose string fields all start null until filled. The owning
 * FavGoodsPage is fixed by the constructor and cannot change.
 */
package com.dorrovo.moba.bean;

/**
 * A goods entry of a goods search or goods-by-type reply.
 */
public class GoodsSearchItem {
	public String id;
	public String name;
	public String price;
	public String isOfficial;
	public String infoUrl;
	public String type;
	public String isLimit;
	public String isAd;
	public String isRec;
	public String imgUrl;
	public String specifications;
	public String unit;
	public String originalPrice;
	public String salesCount;
	public String stock;
	public String shopId;
	public String description;
	final FavGoodsPage owner;

	public GoodsSearchItem(FavGoodsPage favGoodsPage) {
		this.owner = favGoodsPage;
	}
}
