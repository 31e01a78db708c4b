/*
 * Serializes a uid and a search name into a SearchShopReq element, Uid then Name. Name passes
 * through escapeXml and uid does not; a null name skips escaping and prints as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 根据分类名获取商家列表
 * 
 */
public class SearchShopReq extends XmlMessage {
	private String uid;
	private String name;
	
	public SearchShopReq() {
	}
	
	public SearchShopReq(String uid, String name) {
		this.uid = uid;
		this.name = name;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<SearchShopReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		// For example, the name "<b>" becomes <Name>&lt;b&gt;</Name>, which keeps the element well
		// formed.
		sb.append("<Name>").append(escapeXml(name)).append("</Name>");
		sb.append("</SearchShopReq>");
		
		return sb.toString();
	}

	/**
	 * Only &, < and > are rewritten. For example, "x>y" becomes "x&gt;y", and null stays null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The builder is presized to the input length; each entity adds characters, and the
		// builder grows as needed.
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
	
	public String toString() {
		return "TSearchShopReq [Uid=" + uid + ", Name=" + name + "]";
	}

}
