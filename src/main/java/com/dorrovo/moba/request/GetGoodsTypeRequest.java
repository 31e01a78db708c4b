/*
 * Builds the GetGoodsTypeReq XML from uid, sid and fid. There are no setters, so after the no-arg
 * constructor all three elements always read null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetGoodsTypeRequest extends XmlMessage {

    private String uid;
    private String sid;
    private String fid;
    public GetGoodsTypeRequest() {
    }

    public GetGoodsTypeRequest(String uid, String sid,String fid) {
        this.uid = uid;
        this.sid = sid;
        this.fid =fid;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("<GetGoodsTypeReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Sid>").append(sid).append("</Sid>")
        .append("<Fid>").append(fid).append("</Fid>")
        .append("</GetGoodsTypeReq>");
        return xml.toString();
    }
    @Override
    public String toString()
    {
        // fid is not printed here, so two requests that differ only in fid log the same text.
        return "TGetGoodsTypeReq [Uid=" + uid + ", Sid=" + sid + "]";
    }
}
