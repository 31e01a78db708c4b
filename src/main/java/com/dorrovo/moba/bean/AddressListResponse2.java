/*
 * Response bean holding a list of address pairs on top of the shared status fields; the list is an
 * empty ArrayList until setAddresses replaces it.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListResponse2 extends BaseResponse implements Serializable
{
	private List addresses = new ArrayList();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<AddressPair> getAddresses() {
		return addresses;
	}

	@SuppressWarnings("rawtypes")
	public void setAddresses(List addresses) {
		this.addresses = addresses;
	}

}
