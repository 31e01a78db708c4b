/*
 * Builds a DelOrderReq element holding Uid and then Oid from the two constructor values, with no
 * escaping; the no-arg constructor leaves both null, so each prints as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 删除订单请求
 * 
 */
public class DelOrderReq extends XmlMessage {
	private String uid;
	private String oid;
	public DelOrderReq() {
	}

	public DelOrderReq(String uid, String oid) {
		this.uid = uid;
		this.oid = oid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<DelOrderReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Oid>").append(oid).append("</Oid>");
		sb.append("</DelOrderReq>");
		
		return sb.toString();
	}

	public String toString() {
		return "TDelOrderReq [Uid=" + uid + ", Oid=" + oid + "]";
	}

}
