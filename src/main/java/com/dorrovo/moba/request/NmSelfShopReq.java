/*
 * Wraps one uid into an NmSelfShopReq element, appended without escaping; the no-arg constructor
 * leaves it null, which toXml writes as <Uid>null</Uid>.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 获取商家请求
 *
 */
public class NmSelfShopReq extends XmlMessage{
	private String uid;			//用户Id
	
	public NmSelfShopReq() {
	}
	
	public NmSelfShopReq(String uid) {
		this.uid = uid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<NmSelfShopReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("</NmSelfShopReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TNmSelfShopReq [Uid=" + uid + "]";
	}
}
