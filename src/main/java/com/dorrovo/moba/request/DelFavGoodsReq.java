/*
 * Serializes a uid, sid and gid into a DelFavGoodsReq element, written as Uid, Sid, Gid with no
 * escaping; null fields print as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 删除收藏的物品
 * 
 */
public class DelFavGoodsReq extends XmlMessage {
	private String uid;
	private String gid;
	private String sid;
	
	public DelFavGoodsReq() {
	}

	/**
	 * Parameters come in uid, sid, gid order, matching the XML order rather than the order the
	 * fields are declared in.
	 */
	public DelFavGoodsReq(String uid,String sid, String gid) {
		this.uid = uid;
		this.gid = gid;
		this.sid = sid;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<DelFavGoodsReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("<Gid>").append(gid).append("</Gid>");
		sb.append("</DelFavGoodsReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TDelFavGoodsReq [Uid=" + uid + ", Gid=" + gid + "]";
	}

}
