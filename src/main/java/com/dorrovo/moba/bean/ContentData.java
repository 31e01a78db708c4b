package com.dorrovo.moba.bean;

import java.io.Serializable;

/**
 * One shop's detail: startPrice is the least order without delivery fee, sendPrice that fee.
 */
public class ContentData implements Serializable {
	public String id;
	public String name;
	public String tel;
	public String businessTime;
	public String address;
	public String startPrice;
	public String sendPrice;
	final WrapperResponse owner;

	public ContentData(WrapperResponse wrapperResponse) {
		this.owner = wrapperResponse;
	}
}
