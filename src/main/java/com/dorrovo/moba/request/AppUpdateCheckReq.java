/*
 * Wraps an OS name and a version string into an AppUpdateCheckReq XML element with OS and then Ver
 * children, appended without escaping; a null field prints as null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * app更新检查请求
 * 
 */
public class AppUpdateCheckReq extends XmlMessage {
	private String os;
	private String ver;

	public AppUpdateCheckReq() {
	}
	
	public AppUpdateCheckReq(String os, String ver) {
		this.os = os;
		this.ver = ver;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<AppUpdateCheckReq>");
		sb.append("<OS>").append(os).append("</OS>");
		sb.append("<Ver>").append(ver).append("</Ver>");
		sb.append("</AppUpdateCheckReq>");
		
		return sb.toString();
	}
	
	public String toString() {
		return "TAppUpdateCheckReq [OS=" + os + ", Ver=" + ver + "]";
	}

}
