/*
 * Carries a payment request and writes uid, oid, payType and payNo, in that order, as children of
 * a PayOrderReq element, with no escaping; null fields print as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 支付订单
 * 
 */
public class PayOrderReq extends XmlMessage {
	private String uid;
	private String oid;
	private String payType;	
	private String payNo;

	public PayOrderReq() {
	}

	public PayOrderReq(String uid, String oid, String payType, String payNo) {
		super();
		this.uid = uid;
		this.oid = oid;
		this.payType = payType;
		this.payNo = payNo;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<PayOrderReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Oid>").append(oid).append("</Oid>");
		sb.append("<PayType>").append(payType).append("</PayType>");
		sb.append("<PayNo>").append(payNo).append("</PayNo>");
		sb.append("</PayOrderReq>");
		
		return sb.toString();
	}
	
	/**
	 * Only uid and oid appear here; payType and payNo are left out of this text form.
	 */
	public String toString() {
		return "TPayOrderReq [Uid=" + uid + ", Oid=" + oid + "]";
	}
	
}
