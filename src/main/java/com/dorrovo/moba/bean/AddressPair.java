/*
 * Serializable title and value pair that also keeps the address list response passed in at
 * construction.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class AddressPair implements Serializable {

	final AddressListResponse2 data;
	public String title, value;

	public AddressPair(AddressListResponse2 data, String title, String value) {
		this.data = data;
		this.title = title;
		this.value = value;
	}
}
