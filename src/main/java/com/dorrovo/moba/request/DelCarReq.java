/*
 * Serializes the uid, sid and gid of one cart item into a DelCarReq element in the order Uid, Sid,
 * Gid, without escaping; a null field prints as the text null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 删除一件商品
 * 
 */
public class DelCarReq extends XmlMessage {

	private String uid;
	private String sid;
	private String gid;
	
	public DelCarReq() {
	}

	public DelCarReq(String uid,String sid, String gid) {
		this.uid = uid;
		this.sid = sid;
		this.gid = gid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<DelCarReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("<Gid>").append(gid).append("</Gid>");
		sb.append("</DelCarReq>");
		
		return sb.toString();
	}
	
	/**
	 * The sid value is not part of this text form, though toXml writes it.
	 */
	public String toString() {
		return "TDelCarReq [Uid=" + uid + ", Gid=" + gid + "]";
	}

}
