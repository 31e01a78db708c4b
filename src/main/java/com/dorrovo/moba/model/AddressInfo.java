/*
 * Holds an address region as province, city and district names, each with a code. The codes have
 * no getters or setters, so only the six-argument constructor sets them; the no-argument
 * constructor leaves all six fields null.
 */
package com.dorrovo.moba.model;

import java.io.Serializable;

/**
 * Region of an address: province, city and district, with the codes of the three.
 */
public class AddressInfo implements Serializable {
	private String provinceCode;
	private String cityCode;
	private String districtCode;
	private String province;
	private String city;
	private String district;

	public AddressInfo() {
	}

	/**
	 * Codes come first, then names, each group in province, city, district order.
	 */
	public AddressInfo(String provinceCode, String cityCode, String districtCode, String province,
			String city, String district) {
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;
		this.districtCode = districtCode;
		this.province = province;
		this.city = city;
		this.district = district;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
