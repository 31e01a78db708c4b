/*
 * Holds a city's name and the raw list of its districts. The list starts empty and is filled
 * through the returned list itself, as CityXmlHandler does.
 */
package com.dorrovo.moba.custom_control.popaddress;

import java.util.ArrayList;
import java.util.List;

/**
 * A city and its districts.
 */
public class CityItem {
	private String name;
	private List districtList = new ArrayList();

	public CityItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List getDistrictList() {
		return districtList;
	}
}
