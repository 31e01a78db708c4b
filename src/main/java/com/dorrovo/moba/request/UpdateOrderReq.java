/*
 * Serializes an order update into an UpdateOrderReq element with Uid, Oid, Status and Reason
 * children. Only reason passes through escapeXml; uid, oid and status are appended as given.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 更新订单请求
 * 
 */
public class UpdateOrderReq extends XmlMessage {
	private String uid;
	private String oid;
	private String status;
	private String reason;
	
	public UpdateOrderReq() {
	}

	public UpdateOrderReq(String uid, String oid, String status, String reason) {
		this.uid = uid;
		this.oid = oid;
		this.status = status;
		this.reason = reason;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<UpdateOrderReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Oid>").append(oid).append("</Oid>");
		sb.append("<Status>").append(status).append("</Status>");
		// For example, the reason "a<b" is written as <Reason>a&lt;b</Reason>, and a null reason
		// as <Reason>null</Reason>.
		sb.append("<Reason>").append(escapeXml(reason)).append("</Reason>");
		sb.append("</UpdateOrderReq>");
		
		return sb.toString();
	}

	/**
	 * Replaces &, < and > only. For example, "late & lost" becomes "late &amp; lost". Null returns
	 * null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The builder starts at the input length and grows when an entity adds characters; for
		// example, one "&" becomes five characters.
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
