/*
 * Builds a paged goods search: uid, sid, a name to search for, and the page and pageNum strings
 * become children of a SearchGoodsReq element. Only name passes through escapeXml, so the other
 * values are appended as given and must already be XML-safe.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 根据分类名获取商品列表
 * 
 */
public class SearchGoodsReq extends XmlMessage {
	private String uid;
	private String sid;
	private String name;
	private String page;
	private String pageNum;
	
	public SearchGoodsReq() {
	}

	public SearchGoodsReq(String uid, String sid, String name, String page,
			String pageNum) {
		this.uid = uid;
		this.sid = sid;
		this.name = name;
		this.page = page;
		this.pageNum = pageNum;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<SearchGoodsReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		// For example, the name "A&B" is written as <Name>A&amp;B</Name>.
		sb.append("<Name>").append(escapeXml(name)).append("</Name>");
		sb.append("<Page>").append(page).append("</Page>");
		sb.append("<PageNum>").append(pageNum).append("</PageNum>");
		sb.append("</SearchGoodsReq>");
		
		return sb.toString();
	}

	/**
	 * Replaces &, < and > with entity references. For example, "T&C" becomes "T&amp;C". Null is
	 * returned, and append then writes it as null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		// Each char is checked on its own, so a surrogate pair is copied through unchanged,
		// because neither half equals &, < or >.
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
		return "TGetGoodsByType [Uid=" + uid + ", Sid=" + sid + ", Name="
				+ name + ", Page=" + page + ", PageNum=" + pageNum + "]";
	}

}
