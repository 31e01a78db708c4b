/*
 * Holds login fields and serializes them into a LoginReq element. Username and CheckCode pass
 * through escapeXml, while IMSI, IMEI and OS are appended as given. The XML order is Username,
 * CheckCode, IMSI, IMEI, OS, which puts IMSI before IMEI, unlike the constructor, which takes imei
 * first.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 登陆请求
 *
 */
public class LoginReq extends XmlMessage{
	
	private String username;
	private String checkCode;
	private String imei;
	private String imsi;
	private String os;
	
	public LoginReq() {
	}
	
	/**
	 * The passwd parameter is stored in checkCode and is written as the CheckCode element.
	 */
	public LoginReq(String username, String passwd, String imei, String imsi,
			String os) {
		this.username = username;
		this.checkCode = passwd;
		this.imei = imei;
		this.imsi = imsi;
		this.os = os;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<LoginReq>");
		sb.append("<Username>").append(escapeXml(username)).append("</Username>");
		sb.append("<CheckCode>").append(escapeXml(checkCode)).append("</CheckCode>");
		sb.append("<IMSI>").append(imsi).append("</IMSI>");
		sb.append("<IMEI>").append(imei).append("</IMEI>");
		sb.append("<OS>").append(os).append("</OS>");
		sb.append("</LoginReq>");
		
		return sb.toString();
	}

	/**
	 * Replaces &, < and > only. For example, "a<b" becomes "a&lt;b". Null is returned as null.
	 */
	private static String escapeXml(String value) {
		// A null value skips the loop, and append then writes the text null.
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
	 * The Passwd label shows the checkCode field.
	 */
	public String toString() {
		return "TLoginRequest [Username=" + username + ", Passwd=" + checkCode
				+ ", IMEI=" + imei + ", IMSI=" + imsi + ", OS=" + os + "]";
	}
}
