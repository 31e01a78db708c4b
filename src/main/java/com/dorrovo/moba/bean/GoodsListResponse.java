/*
 * Holds a goods list that starts empty. setGoods replaces the list, and passing null makes
 * getGoods return null.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GoodsListResponse extends BaseResponse {
    private List goods = new ArrayList();

    public List getGoods() {
        return goods;
    }

    public void setGoods(List goods) {
        this.goods = goods;
    }
}
