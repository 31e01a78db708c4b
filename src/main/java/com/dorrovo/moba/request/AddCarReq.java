/*
 * Carries a cart-add request and serializes uid, sid, gid, num and price, in that order, as
 * children of one AddCarReq element, with no escaping. Fields left unset by the no-arg constructor
 * stay null and print as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 添加购物车
 * 
 */
public class AddCarReq extends XmlMessage {
	private String uid;
	private String sid;
	private String gid;
	private String num;
	private String price;
	
	public AddCarReq() {
	}

	public AddCarReq(String uid, String sid, String gid, String num,String price) {
		super();
		this.uid = uid;
		this.sid = sid;
		this.gid = gid;
		this.num = num;
		this.price=price;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<AddCarReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("<Gid>").append(gid).append("</Gid>");
		sb.append("<Num>").append(num).append("</Num>");
		sb.append("<Price>").append(price).append("</Price>");
		sb.append("</AddCarReq>");
		
		return sb.toString();
	}
	
	/**
	 * Price is left out of this text form, even though toXml writes it.
	 */
	public String toString() {
		return "TAddCarReq [Uid=" + uid + ", Sid=" + sid + ", Gid=" + gid
				+ ", Num=" + num + "]";
	}

}
