/*
 * Serializes a shop address into a SetShopAddressReq element. Uid and Sid are appended as given,
 * then Name, Tel, Provice, City, District and Address, each through escapeXml. The layout matches
 * AddAddressReq apart from the root name and the extra Sid child.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 设置商家地址
 * 
 */
public class SetShopAddressReq extends XmlMessage {
	private String uid;
	private String sid;
	private String name;
	private String tel;
	private String province;
	private String city;
	private String district;
	private String address;
	
	public SetShopAddressReq() {
	}

	/**
	 * The constructor takes uid, sid, name, tel, province, city, district, address, which is the
	 * same order toXml writes them in.
	 */
	public SetShopAddressReq(String uid, String sid, String name, String tel,
			String province, String city, String district, String address) {
		this.uid = uid;
		this.sid = sid;
		this.name = name;
		this.tel = tel;
		this.province = province;
		this.city = city;
		this.district = district;
		this.address = address;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<SetShopAddressReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("<Name>").append(escapeXml(name)).append("</Name>");
		sb.append("<Tel>").append(escapeXml(tel)).append("</Tel>");
		// The element name is Provice, the same spelling used in the other address requests, so
		// renaming it here alone changes only this message's XML.
		sb.append("<Provice>").append(escapeXml(province)).append("</Provice>");
		sb.append("<City>").append(escapeXml(city)).append("</City>");
		sb.append("<District>").append(escapeXml(district)).append("</District>");
		sb.append("<Address>").append(escapeXml(address)).append("</Address>");
		sb.append("</SetShopAddressReq>");
		
		return sb.toString();
	}

	/**
	 * Escapes &, < and > only. For example, "A&B" becomes "A&amp;B". Null maps to null.
	 */
	private static String escapeXml(String value) {
		// The early return on null means value.length() is never called on it, and append then
		// writes null.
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

}
