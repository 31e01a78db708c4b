/*
 * Builds the GetShopAdReq XML from sid alone; unlike most requests here, it sends no Uid.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetShopAdRequest extends XmlMessage {
    private String sid;

    public GetShopAdRequest() {
    }

    public GetShopAdRequest(String sid) {
        this.sid = sid;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // For example, sid "3" gives <GetShopAdReq><Sid>3</Sid></GetShopAdReq>.
        xml.append("<GetShopAdReq>")
        .append("<Sid>").append(sid).append("</Sid>")
        .append("</GetShopAdReq>");
        return xml.toString();
    }
}
