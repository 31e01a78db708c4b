/*
 * Carries a uid plus page and pageNum paging values, all strings, and writes them as Uid, Page,
 * PageNum inside a GetCarGoodsReq element without escaping or numeric checks; null fields print as
 * null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetCarGoodsReq extends XmlMessage {
	private String uid;
	private String page;
	private String pageNum;
	
	public GetCarGoodsReq() {
	}

	public GetCarGoodsReq(String uid, String page, String pageNum) {
		this.uid = uid;
		this.page = page;
		this.pageNum = pageNum;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<GetCarGoodsReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Page>").append(page).append("</Page>");
		sb.append("<PageNum>").append(pageNum).append("</PageNum>");
		sb.append("</GetCarGoodsReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TGetCarGoodsReq [Uid=" + uid + ", Page=" + page + ", PageNum="
				+ pageNum + "]";
	}

}
