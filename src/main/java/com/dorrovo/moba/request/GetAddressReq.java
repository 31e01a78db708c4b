/*
 * Serializes a uid and an aid into a GetAddressReq element as Uid then Aid, unescaped; the no-arg
 * constructor leaves both null, so toXml then writes null in each element.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 获取用户地址请求
 *
 */
public class GetAddressReq extends XmlMessage{
	private String uid;
	private String aid;
	
	public GetAddressReq() {
	}
	public GetAddressReq(String uid, String aid) {
		this.uid = uid;
		this.aid = aid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetAddressReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Aid>").append(aid).append("</Aid>");
		sb.append("</GetAddressReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TGetAddressReq [Uid=" + uid + ", Aid=" + aid + "]";
	}

}
