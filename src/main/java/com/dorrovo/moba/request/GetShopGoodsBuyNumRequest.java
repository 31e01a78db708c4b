/*
 * Builds the GetShopGoodsBuyNumReq XML from uid, sid and gid, all required by the only
 * constructor.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetShopGoodsBuyNumRequest extends XmlMessage {
    private String uid;
    private String sid;
    private String gid;

    public GetShopGoodsBuyNumRequest(String uid, String sid,String gid) {
        this.uid = uid;
        this.sid = sid;
        this.gid = gid;
    }

    @Override
    public String toXml() 
    {
        StringBuffer xml = new StringBuffer();
        // Uses the same Uid, Sid, Gid order as GetGoodsInfoRequest under a different root tag, so
        // for equal values the two bodies differ only in that tag.
        xml.append("<GetShopGoodsBuyNumReq>")
            .append("<Uid>").append(uid).append("</Uid>")
            .append("<Sid>").append(sid).append("</Sid>")
            .append("<Gid>").append(gid).append("</Gid>")
        .append("</GetShopGoodsBuyNumReq>");
        return xml.toString();
    }
}
