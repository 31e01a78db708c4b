/*
 * Builds the GetGoodsInfoReq XML from uid, sid and gid.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetGoodsInfoRequest extends XmlMessage {
    private String uid;
    private String sid;
    private String gid;

    public GetGoodsInfoRequest() {
    }

    public GetGoodsInfoRequest(String uid, String sid, String gid) {
        this.uid = uid;
        this.sid = sid;
        this.gid = gid;
    }

    @Override
    public String toXml() {
        StringBuffer buf = new StringBuffer();
        // Elements appear as Uid, Sid, Gid in that order. Each value is appended verbatim, so null
        // turns into the text null.
        buf.append("<GetGoodsInfoReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Sid>").append(sid).append("</Sid>")
        .append("<Gid>").append(gid).append("</Gid>")
        .append("</GetGoodsInfoReq>");

        return buf.toString();
    }
    @Override
    public String toString()
    {
        // Mirrors the three XML fields for logging.
        return "TGetGoodsInfoReq [Uid=" + uid + ", Sid=" + sid + ", Gid=" + gid
                + "]";
    }
}
