/*
 * Holds a user address and serializes it into one AddAddressReq XML element whose children come in
 * a fixed order: Uid, Name, Tel, Provice, City, District, Address. Each free-text field passes
 * through escapeXml before it is appended, while Uid is appended as given. Fields are set only
 * through the constructor, so an instance made with the no-arg constructor writes the text null
 * inside every child.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 添加用户地址请求
 * 
 */
public class AddAddressReq extends XmlMessage{
	private String uid;
	private String name;
	private String tel;
	private String province;
	private String city;
	private String district;
	private String address;
	
	public AddAddressReq() {
	}

	public AddAddressReq(String uid, String name, String tel, String province,
			String city, String district, String address) {
		this.uid = uid;
		this.name = name;
		this.tel = tel;
		this.province = province;
		this.city = city;
		this.district = district;
		this.address = address;
	}

	@Override
	public String toXml() {
		// StringBuffer.append writes a null String as the four characters null, so an unset uid
		// yields <Uid>null</Uid>.
		StringBuffer sb = new StringBuffer();
		
		sb.append("<AddAddressReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Name>").append(escapeXml(name)).append("</Name>");
		sb.append("<Tel>").append(escapeXml(tel)).append("</Tel>");
		// The element is named Provice, not Province, and renaming it changes the emitted XML.
		sb.append("<Provice>").append(escapeXml(province)).append("</Provice>");
		sb.append("<City>").append(escapeXml(city)).append("</City>");
		sb.append("<District>").append(escapeXml(district)).append("</District>");
		sb.append("<Address>").append(escapeXml(address)).append("</Address>");
		
		sb.append("</AddAddressReq>");
		
		return sb.toString();
	}

	/**
	 * Replaces only &, < and >. Quotes pass through, which is enough inside element text. For
	 * example, "A&B<1>" becomes "A&amp;B&lt;1&gt;". Null is returned unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '&') {
				out.append("&amp;");
			} else if (c == '<') {
				out.append("&lt;");
			} else if (c == '>') {
				out.append("&gt;");
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}
	
	/**
	 * This text form prints every field as stored, without escaping.
	 */
	public String toString() {
		return "TAddAddressReq [Uid=" + uid + ", Name=" + name + ", Tel="
				+ tel + ", Provice=" + province + ", City=" + city
				+ ", District=" + district + ", Address=" + address + "]";
	}
}
