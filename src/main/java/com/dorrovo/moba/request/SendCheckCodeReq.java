/*
 * Wraps a mobile number and a check code into a SendCheckCodeReq element, Mobile then CheckCode,
 * appended without escaping. The constructor's checkcode parameter fills the checkCode field, and
 * null values print as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 发送验证码请求
 * 
 */
public class SendCheckCodeReq extends XmlMessage {

	private String mobile;
	private String checkCode;
	
	public SendCheckCodeReq() {
	}
	public SendCheckCodeReq(String mobile, String checkcode) {
		this.mobile = mobile;
		this.checkCode = checkcode;
	}
	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<SendCheckCodeReq>");
		sb.append("<Mobile>").append(mobile).append("</Mobile>");
		sb.append("<CheckCode>").append(checkCode).append("</CheckCode>");
		sb.append("</SendCheckCodeReq>");
		
		return sb.toString();
	}

}
