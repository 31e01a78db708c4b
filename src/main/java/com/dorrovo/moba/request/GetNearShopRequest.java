/*
 * Builds the GetNearShopReq XML from uid, lat, lng and distance. All four are passed as strings,
 * so the caller decides the exact number text that is sent.
 */
package com.dorrovo.moba.request;

import com.dorrovo.moba.request.base.XmlMessage;

public class GetNearShopRequest extends XmlMessage {
    private String uid;
    private String lat;
    private String lng;
    private String distance;
    public GetNearShopRequest() {
    }
    public GetNearShopRequest(String uid, String lat, String lng, String distance) {
        this.uid = uid;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
    }
    @Override
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // The order is Uid, Lat, Lng, Distance. For example, lat "31.2", lng "121.5" and distance
        // "1000" give <Lat>31.2</Lat><Lng>121.5</Lng><Distance>1000</Distance> after the Uid
        // element.
        xml.append("<GetNearShopReq>")
           .append("<Uid>").append(uid).append("</Uid>")
           .append("<Lat>").append(lat).append("</Lat>")
           .append("<Lng>").append(lng).append("</Lng>")
           .append("<Distance>").append(distance).append("</Distance>")
        .append("</GetNearShopReq>");
        return xml.toString();
    }
    @Override
    public String toString()
    {
        // Log text listing the same four fields.
        return "TGetNearShopReq [Uid=" + uid + ", Lat=" + lat + ", Lng=" + lng
                + ", Distance=" + distance + "]";
    }
}
