/*
 * Builds the DelAddressReq XML element from a user id and an aid, writing Uid and then Aid with no
 * escaping; the no-arg constructor leaves both null, and toXml writes each as the text null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 删除用户地址请求
 * 
 */
public class DelAddressReq extends XmlMessage{
	private String uid;
	private String aid;
	
	public DelAddressReq() {
	}

	public DelAddressReq(String uid, String aid) {
		this.uid = uid;
		this.aid = aid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<DelAddressReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Aid>").append(aid).append("</Aid>");
		sb.append("</DelAddressReq>");
		
		return sb.toString();
	}

	public String toString() {
		return "TDelAddressReq [Uid=" + uid + ", Aid=" + aid + "]";
	}

}
