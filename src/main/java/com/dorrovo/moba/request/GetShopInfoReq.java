/*
 * Serializes one sid into a GetShopInfoReq element; sid is set only through setSid, so calling
 * toXml before that call writes <Sid>null</Sid>.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetShopInfoReq extends XmlMessage {
	private String sid;
	
	public GetShopInfoReq() {
	}


	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetShopInfoReq>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("</GetShopInfoReq>");
		
		return sb.toString();
	}


	public void setSid(String sid) {
		this.sid = sid;
	}
}
