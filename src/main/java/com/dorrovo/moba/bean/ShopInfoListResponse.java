/*
 * Holds the shop list as a raw List returned as List<ShopDetail>. The list is null until set, and
 * a wrong element type fails only when it is read.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ShopInfoListResponse extends BaseResponse implements Serializable {
    private List shops;

    public List<ShopDetail> getShops() {
        return shops;
    }

    public void setShops(List shops) {
        this.shops = shops;
    }
}
