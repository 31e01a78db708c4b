/*
 * A Serializable delivery address record that can be passed between screens. Several getters read
 * the same field, so each alias returns the same value.
 */
package com.dorrovo.moba.model;

import java.io.Serializable;

/**
 * A delivery address (name, phone, street and region) and the shop it is kept for.
 */
public class ShopAddress implements Serializable {
	/**
	 * Also read through getAddressId.
	 */
	private String id;
	/**
	 * Read through getName, getUserName and getContact.
	 */
	private String name;
	/**
	 * Read through getTel, getPhone and getMobile.
	 */
	private String tel;
	private String address;
	/**
	 * Read through getRegion and getArea; there is no setter of either name, so setAddressInfo is
	 * the only writer.
	 */
	private AddressInfo addressInfo;
	private String shopId;
	private String shopName;

	public String getId() {
		return id;
	}

	public String getAddressId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getUserName() {
		return name;
	}

	public String getContact() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public String getPhone() {
		return tel;
	}

	public String getMobile() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public AddressInfo getRegion() {
		return addressInfo;
	}

	public AddressInfo getArea() {
		return addressInfo;
	}

	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}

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
}
