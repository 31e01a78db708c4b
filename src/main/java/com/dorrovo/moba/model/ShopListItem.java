package com.dorrovo.moba.model;

/**
 * A row of the shop lists; open is written by the adapter from the business hours.
 */
public class ShopListItem {
	public boolean open;
	private String id;
	private String name;
	private String businessHours;
	private String address;

	public ShopListItem(String name, String businessHours, String address) {
		this.name = name;
		this.businessHours = businessHours;
		this.address = address;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/** "08:00-20:00" */
	public String getBusinessHours() {
		return businessHours;
	}

	public String getAddress() {
		return address;
	}
}
