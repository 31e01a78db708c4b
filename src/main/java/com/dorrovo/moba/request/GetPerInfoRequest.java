/*
 * Builds the GetPerInfoReq XML carrying only the uid.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetPerInfoRequest extends XmlMessage {

    private String uid;

    public GetPerInfoRequest() {
    }

    public GetPerInfoRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // For uid 8 the result is <GetPerInfoReq><Uid>8</Uid></GetPerInfoReq>; after the no-arg
        // constructor it holds <Uid>null</Uid>.
        xml.append("<GetPerInfoReq>").append("<Uid>").append(uid).append("</Uid>")
                .append("</GetPerInfoReq>");
        return xml.toString();
    }
}
