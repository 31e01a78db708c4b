/*
 * Serializes a uid, sid and gid into a FavGoodsReq element as Uid, Sid, Gid. The values are
 * appended unescaped, so each must already be XML-safe text, and a null field prints as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 收藏商品
 * 
 */
public class FavGoodsReq extends XmlMessage {

	private String uid;
	private String sid;
	private String gid;
	
	public FavGoodsReq() {
	}

	public FavGoodsReq(String uid, String sid, String gid) {
		this.uid = uid;
		this.sid = sid;
		this.gid = gid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<FavGoodsReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("<Gid>").append(gid).append("</Gid>");
		sb.append("</FavGoodsReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TFavGoodsReq [Uid=" + uid + ", Sid=" + sid + ", Gid=" + gid
				+ "]";
	}

}
