/*
 * One goods entry with id, name, price and image URL, bound at construction to the
 * GoodsListResponse passed in.
 */
package com.dorrovo.moba.bean;

public class AdItem {
    public String id;
    public String name;
    public String price;
    public String imageUrl;
    final GoodsListResponse owner;

    public AdItem(GoodsListResponse goodsListResponse) {
        super();
        this.owner = goodsListResponse;
    }
}
