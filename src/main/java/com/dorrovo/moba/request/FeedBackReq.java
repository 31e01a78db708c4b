/*
 * Wraps a user id and free-form content into a FeedBackReq element. Content goes through
 * escapeXml, so &, < and > in user text cannot break the markup, while Uid is written as given.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class FeedBackReq extends XmlMessage {

	private String uid;
	private String content;
	
	public FeedBackReq() {
	}

	public FeedBackReq(String uid, String content) {
		this.uid = uid;
		this.content = content;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<FeedBackReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Content>").append(escapeXml(content)).append("</Content>");
		sb.append("</FeedBackReq>");
		
		return sb.toString();
	}

	/**
	 * Replaces &, < and > only. For example, "1<2" becomes "1&lt;2". Null returns null.
	 */
	private static String escapeXml(String value) {
		// A null value skips escaping; StringBuffer.append then writes it as null, which gives
		// <Content>null</Content>.
		if (value == null) {
			return null;
		}
		// Capacity starts at the input length and grows as entities lengthen the text.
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
