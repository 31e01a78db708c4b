/*
 * Full shop record used in list replies: id, name, tel, businessTime, address, startprice, extra
 * and sellerId as public strings, tied to the ShopInfoListResponse passed in.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class ShopDetail implements Serializable {
    public String id;
    public String name;
    public String tel;
    public String businessTime;
    public String address;
    public String startprice;
    public String extra;
    /** The seller's chat account; no reply carries it yet. */
    public String sellerId;
    final ShopInfoListResponse parent;

    public ShopDetail(ShopInfoListResponse shopInfoListResponse) {
        super();
        this.parent = shopInfoListResponse;
    }

    @Override
    public String toString() {
        // Prints six fields. extra, sellerId and parent are left out, and omitting the parent
        // keeps the printout from reaching back into the list response.
        return "ShopInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", businessTime='" + businessTime + '\'' +
                ", address='" + address + '\'' +
                ", startprice='" + startprice + '\'' +
                '}';
    }
}
