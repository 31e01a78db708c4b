/*
 * Serializes a uid and an img string into a SetHeadImgReq element; the img value is appended
 * verbatim, so it must not hold an unescaped &, < or >.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class SetHeadImgReq extends XmlMessage {
	private String uid;
	private String img;
	
	public SetHeadImgReq(String uid, String img) {
		this.uid = uid;
		this.img = img;
	}

	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<SetHeadImgReq>");
		sb.append("<Uid>").append(uid).append("</Uid>");
		sb.append("<Img>").append(img).append("</Img>");
		sb.append("</SetHeadImgReq>");
		
		return sb.toString();
	}

}
