/*
 * Immutable pair of a district's name and code; CityXmlHandler passes the zipcode attribute as
 * code, and either may be null.
 */
package com.dorrovo.moba.custom_control.popaddress;

/**
 * A district: name and postal code.
 */
public class DistrictItem {
	private String name;
	private String code;

	public DistrictItem(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
