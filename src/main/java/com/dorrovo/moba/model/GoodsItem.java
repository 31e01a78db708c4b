/*
 * Holds one goods row as plain strings, with numbers and flags included, so values are stored as
 * received and never parsed or checked here. Each value lives in a single field, and every alias
 * getter and setter for it reads or writes that same field, so a value set under one name shows up
 * under all the others. Nothing is computed: callers fill an instance through a constructor or
 * setters and read it back through getters.
 */
package com.dorrovo.moba.model;

import java.io.Serializable;

/**
 * One goods row of the cart, favourites, goods lists and checkout; travels in Bundles. Callers
 * use several names for one value: id/goodsId/gid, shopId/sid, count/num/quantity/buyNum,
 * imageUrl/image/imgUrl/picUrl, name/goodsName.
 */
public class GoodsItem implements Serializable {
	/**
	 * These four are read and written directly, with no accessors; buyLimit and boughtCount are
	 * the values the limit flag refers to.
	 */
	public String reserved;
	public String instock;
	public String buyLimit;
	public String boughtCount;
	private String id;
	private String shopId;
	private String name;
	private String price;
	/**
	 * Kept as text like price and the flags, so a caller that adds or compares counts must parse
	 * them itself.
	 */
	private String count;
	private String imageUrl;
	private String spec;
	private String unit;
	private String url;
	private String limitFlag;
	private String lockedFlag;
	private String description;
	private String originalPrice;
	private String salesCount;
	private String stock;
	private String checked;
	private String host;
	private String catalog;
	private String favCount;
	private String pid;

	/**
	 * Leaves every field null, for callers that fill the row only through setters.
	 */
	public GoodsItem() {
	}

	/**
	 * Fills just the seven listed fields; count, the flags and the rest stay null until a setter
	 * runs.
	 */
	public GoodsItem(String id, String unit, String name, String price, String spec,
			String imageUrl, String shopId) {
		this.id = id;
		this.unit = unit;
		this.name = name;
		this.price = price;
		this.spec = spec;
		this.imageUrl = imageUrl;
		this.shopId = shopId;
	}

	/**
	 * Like the seven-argument constructor but without spec and shopId, so getShopId and getSid
	 * return null until setShopId or setSid is called.
	 */
	public GoodsItem(String id, String name, String price, String imageUrl, String unit) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.imageUrl = imageUrl;
		this.unit = unit;
	}

	public String getId() {
		return id;
	}

	public String getGoodsId() {
		return id;
	}

	public String getGid() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setGoodsId(String id) {
		this.id = id;
	}

	public void setGid(String id) {
		this.id = id;
	}

	public String getShopId() {
		return shopId;
	}

	public String getSid() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setSid(String shopId) {
		this.shopId = shopId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGoodsName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCount() {
		return count;
	}

	public String getNum() {
		return count;
	}

	public String getQuantity() {
		return count;
	}

	/**
	 * There is no setCount, so count is written only through setNum, setQuantity or setBuyNum.
	 */
	public void setNum(String count) {
		this.count = count;
	}

	public void setQuantity(String count) {
		this.count = count;
	}

	public void setBuyNum(String count) {
		this.count = count;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImage() {
		return imageUrl;
	}

	/**
	 * There is no setImageUrl; imageUrl is written only here, in setPicUrl or by a constructor.
	 */
	public void setImgUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setPicUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getUrl() {
		return url;
	}

	/** "0": the purchase limit applies (buyLimit, boughtCount). */
	public String getLimitFlag() {
		return limitFlag;
	}

	/** "1": the count cannot be changed. */
	public String getLockedFlag() {
		return lockedFlag;
	}

	/**
	 * Description, original price, sales count, stock, checked, host, favCount and pid have
	 * setters but no getters in this class.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	public void setOldPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setSalesCount(String salesCount) {
		this.salesCount = salesCount;
	}

	public void setSaleCount(String salesCount) {
		this.salesCount = salesCount;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	/** The status a zero-price order sets is the locked flag the checkout rows read. */
	public void setStatus(String status) {
		// A later setStatus or setLockedFlag-free path means this is the only way lockedFlag is
		// written, and getLockedFlag returns it.
		this.lockedFlag = status;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public void setFavCount(String favCount) {
		this.favCount = favCount;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
