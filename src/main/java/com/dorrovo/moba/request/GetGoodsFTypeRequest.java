/*
 * Builds the GetGoodsFTypeReq XML from uid and sid.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetGoodsFTypeRequest extends XmlMessage {

    private String uid;
    private String sid;

    public GetGoodsFTypeRequest() {
    }

    public GetGoodsFTypeRequest(String uid, String sid) {
        this.uid = uid;
        this.sid = sid;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // For uid 5 and sid 9 the output is
        // <GetGoodsFTypeReq><Uid>5</Uid><Sid>9</Sid></GetGoodsFTypeReq>; a null field becomes the
        // text null.
        xml.append("<GetGoodsFTypeReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Sid>").append(sid).append("</Sid>")
        .append("</GetGoodsFTypeReq>");
        return xml.toString();
    }

    @Override
    public String toString()
    {
        // Log text, separate from the XML that toXml builds.
        return "TGetGoodsFTypeReq [Uid=" + uid + ", Sid=" + sid + "]";
    }
}
