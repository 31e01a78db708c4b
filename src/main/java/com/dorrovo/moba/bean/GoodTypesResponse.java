/*
 * Holds the goods categories in a raw List and hands them out as List<GoodType>.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GoodTypesResponse extends BaseResponse implements Serializable {
    private List goodTypes;

    /**
     * This is an unchecked return of the raw field. A non-GoodType element fails with
     * ClassCastException only when it is read as a GoodType.
     */
    public List<GoodType> getGoodTypes() {
        return goodTypes;
    }

    public void setGoodTypes(List goodTypes) {
        this.goodTypes = goodTypes;
    }

    @Override
    public String toString() {
        return "TGetShopGoodFTypesRsp{" +
                "goodTypes=" + goodTypes +
                '}';
    }
}
