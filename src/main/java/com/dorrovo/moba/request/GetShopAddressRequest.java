/*
 * Builds the GetShopAddressReq XML from uid and sid.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetShopAddressRequest extends XmlMessage {
    private String uid;
    private String sid;

    public GetShopAddressRequest() {
    }

    public GetShopAddressRequest(String uid, String sid) {
        this.uid = uid;
        this.sid = sid;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // Uid comes before Sid. There are no setters, so after the no-arg constructor both
        // elements always read null.
        xml.append("<GetShopAddressReq>")
            .append("<Uid>").append(uid).append("</Uid>")
            .append("<Sid>").append(sid).append("</Sid>")
        .append("</GetShopAddressReq>");
        return xml.toString();
    }
}
