/*
 * Wraps a uid, given only through the constructor, into a GetUserOrderNumReq element; the value is
 * appended unescaped, and a null prints as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 获取用户订单数量请求
 * 
 */
public class GetUserOrderNumReq extends XmlMessage {

	private String uid;
	public GetUserOrderNumReq(String uid){
		this.uid = uid;
	}
	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetUserOrderNumReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("</GetUserOrderNumReq>");
		
		return sb.toString();
	}

}
