/*
 * Carries a uid and the page and pageNum strings for a paged query, and writes them as Uid, Page,
 * PageNum inside a GetWPayOrderReq element. The values are appended unescaped and unchecked, and
 * null ones print as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 获取用户待付款请求
 * 
 */
public class GetWPayOrderReq extends XmlMessage {

	private String uid;
	private String page;
	private String pageNum;
	
	public GetWPayOrderReq() {
	}

	public GetWPayOrderReq(String uid, String page, String pageNum) {
		this.uid = uid;
		this.page = page;
		this.pageNum = pageNum;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetWPayOrderReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Page>").append(page).append("</Page>");
		sb.append("<PageNum>").append(pageNum).append("</PageNum>");
		sb.append("</GetWPayOrderReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TGetWPayOrderReq [Uid=" + uid + ", Page=" + page + ", PageNum="
				+ pageNum + "]";
	}
}
