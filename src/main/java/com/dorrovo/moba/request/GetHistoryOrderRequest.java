/*
 * Builds the paged GetHistoryOrderReq XML from uid, page and pageNum.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetHistoryOrderRequest extends XmlMessage {
    private String uid;
    private String page;
    private String pageNum;

    public GetHistoryOrderRequest() {
    }

    public GetHistoryOrderRequest(String uid, String page, String pageNum) {
        this.uid = uid;
        this.page = page;
        this.pageNum = pageNum;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // For example, uid 4, page 2 and pageNum 10 give
        // <GetHistoryOrderReq><Uid>4</Uid><Page>2</Page><PageNum>10</PageNum></GetHistoryOrderReq>.
        xml.append("<GetHistoryOrderReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Page>").append(page).append("</Page>")
        .append("<PageNum>").append(pageNum).append("</PageNum>")
        .append("</GetHistoryOrderReq>");
        return xml.toString();
    }
    @Override
    public String toString()
    {
        // The label text differs from the class name and root element, so match on the field list
        // when reading logs.
        return "TGetWReceiveOrderReq [Uid=" + uid + ", Page=" + page + ", PageNum="
                + pageNum + "]";
    }
}
