/*
 * Serializes a uid and a sid into a DelCarAllReq element, Uid then Sid, with no escaping; the
 * no-arg constructor leaves the fields null, and they print as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 删除购物车中全部购
 * 
 */
public class DelCarAllReq extends XmlMessage {
	
	private String uid;
	private String sid;
	private String gid;
	
	public DelCarAllReq() {
	}

	/**
	 * Only uid and sid are taken here, and toXml writes just these two.
	 */
	public DelCarAllReq(String uid,String sid) {
		this.uid = uid;
		this.sid = sid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<DelCarAllReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("</DelCarAllReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "DelCarAllReq [Uid=" + uid + ", Gid=" + gid + "]";
	}

}
