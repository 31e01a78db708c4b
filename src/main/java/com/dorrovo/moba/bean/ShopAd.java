/*
 * One shop advert with id, name, image URL and remark, tied to its ShopSummaryResponse. Only
 * setters exist, so toString is the only reader.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class ShopAd implements Serializable {
    private String id;
    private String name;
    private String imgUrl;
    private String remark;
    final ShopSummaryResponse parent;

    public ShopAd(ShopSummaryResponse shopSummaryResponse) {
        super();
        this.parent = shopSummaryResponse;
        // remark starts as an empty string, so it is null only if setRemark(null) is called.
        remark = "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Leaves out remark and parent. Omitting the parent keeps printing from looping through
        // ShopSummaryResponse.toString, which prints adLists.
        return "Ad [id=" + id + ", name=" + name + ", imgurl=" + imgUrl + "]";
    }
}
