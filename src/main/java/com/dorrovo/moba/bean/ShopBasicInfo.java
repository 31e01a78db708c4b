/*
 * Basic shop record with id, name, tel and businessTime, all held as strings with getter and
 * setter pairs, and bound to the ShopSummaryResponse passed in.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class ShopBasicInfo implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String businessTime;
    final ShopSummaryResponse parent;

    public ShopBasicInfo(ShopSummaryResponse shopSummaryResponse) {
        super();
        this.parent = shopSummaryResponse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    @Override
    public String toString() {
        // The parent is left out because ShopSummaryResponse.toString prints shopInfo, so printing
        // the parent here could recurse without end. The labels in the text differ slightly from
        // the field names.
        return "ShopInfo [id=" + id + ", name=" + name + ", tel=" + tel
                + ", bussinesstime=" + businessTime + "]";
    }
}
