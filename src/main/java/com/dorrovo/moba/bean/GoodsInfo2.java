/*
 * Serializable goods record with id, price, brand, specifications and image URLs, bound to the
 * goods info response given at construction. The image URLs are stored as one comma-separated
 * string and split only when requested.
 */
package com.dorrovo.moba.bean;

import android.text.TextUtils;

import com.dorrovo.toolutil.StringSplitter;

import java.io.Serializable;

public class GoodsInfo2 implements Serializable {
	final GoodsInfoResponse2 data;
	private String id;
	private String price;
	private String brand;
	private String specifications;
	private String imgUrls;
	
	
	public GoodsInfo2(GoodsInfoResponse2 data) {
		super();
		this.data = data;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Returns null, not an empty array, when the string is null or empty. A value such as
	 * "a.jpg,b.jpg" is split on commas by StringSplitter, while a single URL with no comma comes
	 * back as a one-element array.
	 */
	public String[] getImgUrlArray(){
		if(TextUtils.isEmpty(imgUrls)){
			return null;
		}
		if(imgUrls.contains(",")){
			return StringSplitter.split(imgUrls, ",");
		}
		else{
			return new String[]{imgUrls};
		}
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getSpecifications() {
		return specifications;
	}
	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}
	public void setImgUrls(String imgUrls) {
		this.imgUrls = imgUrls;
	}
	
	/**
	 * Price is left out of this text form, so it does not show in logs built from toString.
	 */
	@Override
	public String toString() {
		return "GoodsInfo [id=" + id + ", brand=" + brand + ", specifications="
				+ specifications + ", imgurls=" + imgUrls + "]";
	}

}
