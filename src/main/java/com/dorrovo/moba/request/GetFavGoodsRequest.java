/*
 * Builds the GetFavGoodsReq XML from uid, page and pageNum, all kept as strings so the caller
 * chooses their exact text.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetFavGoodsRequest extends XmlMessage {
    private String uid;
    private String page;
    private String pageNum;

    public GetFavGoodsRequest() {
    }

    public GetFavGoodsRequest(String uid, String page, String pageNum) {
        this.uid = uid;
        this.page = page;
        this.pageNum = pageNum;
    }

    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // The element order is Uid, Page, PageNum. After the no-arg constructor each field is null
        // and StringBuffer writes it as null, for example <Uid>null</Uid>.
        xml.append("<GetFavGoodsReq>")
        .append("<Uid>").append(uid).append("</Uid>")
        .append("<Page>").append(page).append("</Page>")
        .append("<PageNum>").append(pageNum).append("</PageNum>")
        .append("</GetFavGoodsReq>");
        return xml.toString();
    }
    @Override
    public String toString()
    {
        // This is log text only; it names the fields but is not the XML that toXml produces.
        return "TGetFavGoodsReq [Uid=" + uid + ", Page=" + page + ", PageNum="
                + pageNum + "]";
    }
}
