/*
 * Builds the GetGoodsByTypeReq XML from uid, sid, fid, type, page and pageNum. fid is not a
 * constructor argument, so it must be set with setFid before toXml, or the Fid element holds null.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetGoodsByTypeRequest extends XmlMessage {
    private String fid;
    private String uid;
    private String sid;
    private String type;
    private String page;
    private String pageNum;

    public GetGoodsByTypeRequest() {
    }

    public GetGoodsByTypeRequest(String uid, String sid, String type, String page,
            String pageNum) {
        this.uid = uid;
        this.sid = sid;
        this.type = type;
        this.page = page;
        this.pageNum = pageNum;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // Fid sits between Sid and Type. For example, uid 7, sid 3, fid 2, type 1, page 1 and
        // pageNum 20 yield
        // <Uid>7</Uid><Sid>3</Sid><Fid>2</Fid><Type>1</Type><Page>1</Page><PageNum>20</PageNum>
        // inside the root tag.
        xml.append("<GetGoodsByTypeReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Sid>").append(sid).append("</Sid>")
        .append("<Fid>").append(fid).append("</Fid>")
        .append("<Type>").append(type).append("</Type>")
        .append("<Page>").append(page).append("</Page>")
        .append("<PageNum>").append(pageNum).append("</PageNum>")
        .append("</GetGoodsByTypeReq>");

        return xml.toString();
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    @Override
    public String toString()
    {
        // fid does not appear in this text, so logs do not show which Fid was sent.
        return "TGetGoodsByType [Uid=" + uid + ", Sid=" + sid + ", Type=" + type
                + ", Page=" + page + ", PageNum=" + pageNum + "]";
    }
}
