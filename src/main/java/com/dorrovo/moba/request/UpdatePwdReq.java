/*
 * Serializes a password change into an UpdatePwdReq element: Uid as given, then OPasswd and
 * NPasswd, each through escapeXml, so an &, < or > in a password cannot break the markup. Both
 * values are set only through the constructor.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 更新密码请求
 *
 */
public class UpdatePwdReq extends XmlMessage{
	private String uid;
	private String oldPasswd;
	private String newPasswd;
	
	public UpdatePwdReq() {
	}
	
	public UpdatePwdReq(String uid, String oldPasswd, String newPasswd) {
		this.uid = uid;
		this.oldPasswd = oldPasswd;
		this.newPasswd = newPasswd;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<UpdatePwdReq>");
		// The child names OPasswd and NPasswd differ from the field names; the XML uses only the
		// tag strings written here.
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<OPasswd>").append(escapeXml(oldPasswd)).append("</OPasswd>");
		sb.append("<NPasswd>").append(escapeXml(newPasswd)).append("</NPasswd>");
		sb.append("</UpdatePwdReq>");
		
		return sb.toString();
	}

	/**
	 * Only &, < and > change. For example, "p&ss" becomes "p&amp;ss". Null returns null, which
	 * append writes as the text null.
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
	 * This text form prints both values as stored, without escaping.
	 */
	public String toString() {
		return "TUpdatePwdReq [Uid=" + uid + ", OPasswd=" + oldPasswd
				+ ", NPasswd=" + newPasswd + "]";
	}
}
