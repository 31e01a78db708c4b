/*
 * Holds a raw sales list that stays null until setSales runs; element types are not checked.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SaleListResponse extends BaseResponse implements Serializable {
    private List sales;

    public List getSales() {
        return sales;
    }

    public void setSales(List sales) {
        this.sales = sales;
    }
}
