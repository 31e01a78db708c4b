/*
 * Builds the XML body for a district query from uid and cid. The no-arg constructor leaves both
 * null, and toXml writes null as the text null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetDistrictRequest extends XmlMessage {
    private String uid;
    private String cid;

    public GetDistrictRequest() {
    }

    public GetDistrictRequest(String uid, String cid) {
        this.uid = uid;
        this.cid = cid;
    }

    @Override
    public String toXml() {
        // Values are appended verbatim, so uid "1" and cid "2" give
        // <GetDistrictReq><Uid>1</Uid><Cid>2</Cid></GetDistrictReq>.
        StringBuffer xml = new StringBuffer();
        xml.append("<GetDistrictReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Cid>").append(cid).append("</Cid>")
        .append("</GetDistrictReq>");
        return xml.toString();
    }
}
