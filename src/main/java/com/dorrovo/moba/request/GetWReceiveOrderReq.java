/*
 * Packs a uid with page and pageNum strings into a GetWReceiveOrderReq element, in the order Uid,
 * Page, PageNum. Nothing is escaped or parsed as a number, and any field left null by the no-arg
 * constructor prints as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 获取用户待收货请求
 * 
 */
public class GetWReceiveOrderReq extends XmlMessage {
	private String uid;
	private String page;
	private String pageNum;

	public GetWReceiveOrderReq() {
	}

	public GetWReceiveOrderReq(String uid, String page, String pageNum) {
		this.uid = uid;
		this.page = page;
		this.pageNum = pageNum;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetWReceiveOrderReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Page>").append(page).append("</Page>");
		sb.append("<PageNum>").append(pageNum).append("</PageNum>");
		sb.append("</GetWReceiveOrderReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TGetWReceiveOrderReq [Uid=" + uid + ", Page=" + page
				+ ", PageNum=" + pageNum + "]";
	}
}
