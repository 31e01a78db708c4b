/*
 * Carries a new quantity for one cart item and writes uid, sid, gid and num, in that order, into
 * an UpdateCarReq element, without escaping and without checking that num is numeric; null fields
 * print as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 更新商品数量
 * 
 */
public class UpdateCarReq extends XmlMessage {
	private String uid;
	private String sid;
	private String gid;
	private String num;
	
	public UpdateCarReq() {
	}

	public UpdateCarReq(String uid, String sid, String gid, String num) {
		// super() calls XmlMessage's no-arg constructor, which the other constructors do
		// implicitly.
		super();
		this.uid = uid;
		this.sid = sid;
		this.gid = gid;
		this.num = num;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<UpdateCarReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("<Gid>").append(gid).append("</Gid>");
		sb.append("<Num>").append(num).append("</Num>");
		sb.append("</UpdateCarReq>");
		
		return sb.toString();
	}

	public String toString() {
		return "TUpdateCarReq [Uid=" + uid + ", Sid=" + sid + ", Gid=" + gid
				+ ", Num=" + num + "]";
	}
}
