/*
 * Wraps a single uid into a GetAllAddressReq element, appended without escaping; an instance built
 * with the no-arg constructor emits <Uid>null</Uid>.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 获取用户地址请求
 *
 */
public class GetAllAddressReq extends XmlMessage{
	private String uid;
	
	public GetAllAddressReq() {
	}
	public GetAllAddressReq(String uid) {
		this.uid = uid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetAllAddressReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("</GetAllAddressReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TGetAllAddressReq [Uid=" + uid + "]";
	}

}
