/*
 * One sale entry with id, name, sale text and image URL, bound at construction to its
 * ShopSummaryResponse.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class SaleItem implements Serializable {
    private String id;
    private String name;
    private String sale;
    private String imgUrl;
    final ShopSummaryResponse parent;

    public SaleItem(ShopSummaryResponse shopSummaryResponse) {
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

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    /**
     * imgUrl can be set but has no getter, so toString is the only place it shows.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        // The parent is left out because ShopSummaryResponse.toString prints its saleLists, so
        // printing the parent here could recurse back into the response.
        return "Sale [id=" + id + ", name=" + name + ", sale=" + sale
                + ", imgurl=" + imgUrl + "]";
    }
}
