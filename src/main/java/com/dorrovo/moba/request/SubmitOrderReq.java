/*
 * Carries an order submission and serializes it into a SubmitOrderReq element in the order Uid,
 * Sid, Aid, OrderPrice, SendPrice, ReMark, SendTime, GoodsList. The constructor sets every field
 * except sendTime, which only setSendTime fills, so until that call toXml writes
 * <SendTime>null</SendTime>. Only remark is escaped.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 提交订单
 *
 */
public class SubmitOrderReq extends XmlMessage {
	private String uid;
	private String sid;
	private String aid;
	private String orderPrice;
	private String sendPrice;
	private String remark;
	private String sendTime;
	private String goodsList;
	
	public SubmitOrderReq() {
	}
	
	public SubmitOrderReq(String uid, String sid, String aid,
			String orderPrice, String sendPrice, String remark, 
			String goodsList) {
		this.uid = uid;
		this.sid = sid;
		this.aid = aid;
		this.orderPrice = orderPrice;
		this.sendPrice = sendPrice;
		this.remark = remark;
		this.goodsList = goodsList;
	}

	@Override
	public String toXml() {
		StringBuffer sb  = new StringBuffer();
		
		sb.append("<SubmitOrderReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Sid>").append(sid).append("</Sid>");
		sb.append("<Aid>").append(aid).append("</Aid>");
		sb.append("<OrderPrice>").append(orderPrice).append("</OrderPrice>");
		sb.append("<SendPrice>").append(sendPrice).append("</SendPrice>");
		// The element is spelled ReMark; XML names are case-sensitive, so changing the case
		// changes the emitted XML.
		sb.append("<ReMark>").append(escapeXml(remark)).append("</ReMark>");
		sb.append("<SendTime>").append(sendTime).append("</SendTime>");
		// goodsList is appended raw, so any markup it holds becomes nested XML inside GoodsList
		// rather than text.
		sb.append("<GoodsList>").append(goodsList).append("</GoodsList>");
		sb.append("</SubmitOrderReq>");
		
		return sb.toString();
	}

	/**
	 * Replaces &, < and > only. For example, "a&b" becomes "a&amp;b". Null stays null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '&') {
				out.append("&amp;");
			} else if (c == '<') {
				out.append("&lt;");
			} else if (c == '>') {
				out.append("&gt;");
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * This may be called at any point before toXml; the value is appended without escaping.
	 */
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	
	public String toString() {
		return "TSubmitOrderReq [Uid=" + uid + ", Sid=" + sid + ", Aid="
				+ aid + ", GoodsList=" + goodsList + "]";
	}

}
