/*
 * Plain holder of one goods entry, with every field a string that starts null. owner ties the
 * entry to the AdvertListResponse it was built for and is fixed at construction.
 */
package com.dorrovo.moba.bean;

/**
 * A goods entry of a goods page reply.
 */
public class GoodsInfo {
	public String id;
	public String name;
	public String price;
	public String specifications;
	public String typeId;
	public String typeName;
	public String imgUrl;
	public String infoUrl;
	public String type;
	public String isLimit;
	public String isAd;
	public String isRec;
	public String host;
	public String catalog;
	public String description;
	public String salecount;
	public String favcount;
	public String oldprice;
	public String pid;
	final AdvertListResponse owner;

	public GoodsInfo(AdvertListResponse advertListResponse) {
		this.owner = advertListResponse;
	}
}
