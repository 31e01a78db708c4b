/*
 * Serializes uid, cid and did, in that order, into a GetShopReq element, unescaped. The only
 * constructor takes all three values, but any of them may be null and then prints as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 获取商家
 * 
 */
public class GetShopReq extends XmlMessage{
	private String uid;
	private String cid;
	private String did;

	public GetShopReq(String uid, String cid, String did) {
		this.uid = uid;
		this.cid = cid;
		this.did = did;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetShopReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Cid>").append(cid).append("</Cid>");
		sb.append("<Did>").append(did).append("</Did>");
		sb.append("</GetShopReq>");
		
		return sb.toString();
	}

}
