/*
 * Builds the GetHpInfoReq XML from uid and sid. Only the two-argument constructor exists, so both
 * are supplied up front, though a null is still written as the text null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetHpInfoRequest extends XmlMessage {
    private String uid;
    private String sid;

    public GetHpInfoRequest(String uid, String sid) {
        this.uid = uid;
        this.sid = sid;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("<GetHpInfoReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Sid>").append(sid).append("</Sid>")
        .append("</GetHpInfoReq>");
        return xml.toString();
    }
}
