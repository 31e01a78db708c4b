/*
 * Shop summary reply that joins one ShopBasicInfo with raw lists of adverts and sales. All three
 * are null until their setters run.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ShopSummaryResponse extends BaseResponse implements Serializable {
    private ShopBasicInfo shopInfo;
    private List adLists;
    private List saleLists;

    public ShopBasicInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopBasicInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    /**
     * adLists has no getter, so toString is its only reader.
     */
    public void setAdLists(List adLists) {
        this.adLists = adLists;
    }

    public List getSaleLists() {
        return saleLists;
    }

    public void setSaleLists(List saleLists) {
        this.saleLists = saleLists;
    }

    @Override
    public String toString() {
        // Prints each child through its own toString. For ShopBasicInfo, ShopAd and SaleItem
        // entries those methods omit the parent link, so the text stays finite.
        return "TNmSelfShopRsp [shopInfo=" + shopInfo + ", adLists=" + adLists
                + ", saleLists=" + saleLists + "]";
    }
}
