/*
 * Holds a user's profile fields and serializes them into a SetPerInfoReq element in the order Uid,
 * NickName, Name, Sex, Age, Marriage, Hidename. NickName and Name pass through escapeXml, while
 * the other values, age included, are strings appended as given with no numeric checks. Fields are
 * set only through the constructor.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

/**
 * 设置用户个人信息
 * 
 */
public class SetPerInfoReq extends XmlMessage {
	private String uid;
	private String nickName;
	private String name;
	private String sex;
	private String age;
	private String marriage;
	private String hidename;
	
	public SetPerInfoReq() {
	}

	public SetPerInfoReq(String uid, 
			String nickName, 
			String name, String sex, 
			String age, String marriage, 
			String hidename) {
		this.uid = uid;
		this.nickName = nickName;
		this.name = name;
		this.sex = sex;
		this.age = age;
		this.marriage = marriage;
		this.hidename = hidename;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<SetPerInfoReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<NickName>").append(escapeXml(nickName)).append("</NickName>");
		sb.append("<Name>").append(escapeXml(name)).append("</Name>");
		// Sex, Age, Marriage and Hidename are not escaped, so their values must already be
		// XML-safe, and a null one prints as null.
		sb.append("<Sex>").append(sex).append("</Sex>");
		sb.append("<Age>").append(age).append("</Age>");
		sb.append("<Marriage>").append(marriage).append("</Marriage>");
		sb.append("<Hidename>").append(hidename).append("</Hidename>");
		sb.append("</SetPerInfoReq>");
		
		return sb.toString();
	}

	/**
	 * Rewrites &, < and > only. For example, "Tom & Jerry" becomes "Tom &amp; Jerry". Null is
	 * returned unchanged and is written as null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// For example, "A<B" turns into "A&lt;B", six chars built from a starting capacity of
		// three.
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

}
