/*
 * Serializes an address update into an UpdateAddressReq element. Uid and Aid are written as given,
 * then Name, Tel, Provice, City, District and Address through escapeXml. A null name produces
 * <Name>null</Name>, since escapeXml returns null and append prints it.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 更新用户地址请求
 *
 */
public class UpdateAddressReq extends XmlMessage{
	private String uid;
	private String aid;
	private String name;
	private String tel;
	private String province;
	private String city;
	private String district;
	private String address;
	
	public UpdateAddressReq() {
	}

	/**
	 * Parameter order matches the XML order, so aid comes second, after uid.
	 */
	public UpdateAddressReq(String uid, String aid, String name, String tel,
			String province, String city, String district, String address) {
		this.uid = uid;
		this.aid = aid;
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
		// The root wraps all eight children; no whitespace and no XML declaration are added here.
		sb.append("<UpdateAddressReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Aid>").append(aid).append("</Aid>");
		sb.append("<Name>").append(escapeXml(name)).append("</Name>");
		sb.append("<Tel>").append(escapeXml(tel)).append("</Tel>");
		sb.append("<Provice>").append(escapeXml(province)).append("</Provice>");
		sb.append("<City>").append(escapeXml(city)).append("</City>");
		sb.append("<District>").append(escapeXml(district)).append("</District>");
		sb.append("<Address>").append(escapeXml(address)).append("</Address>");
		sb.append("</UpdateAddressReq>");
		
		return sb.toString();
	}

	/**
	 * Only &, < and > change. For example, "5<6" becomes "5&lt;6". Capacity starts at the input
	 * length and grows when entities lengthen the text.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Each char is replaced once, so no entity is escaped twice; for example, the input
			// "&lt;" becomes "&amp;lt;".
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
	 * This text form lists every field unescaped.
	 */
	public String toString() {
		return "TUpdateAddressReq [Uid=" + uid + ", Aid=" + aid + ", Name="
				+ name + ", Tel=" + tel + ", Provice=" + province + ", City="
				+ city + ", District=" + district + ", Address=" + address
				+ "]";
	}
}
