/*
 * Holds a province's name and the mutable, initially empty list that cities are added to through
 * getCityList, as CityXmlHandler does.
 */
package com.dorrovo.moba.custom_control.popaddress;

import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities.
 */
public class ProvinceItem {
	private String name;
	private List cityList = new ArrayList();

	public ProvinceItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List getCityList() {
		return cityList;
	}
}
