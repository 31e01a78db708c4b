/*
 * Carries one DetailItem, which stays null until setDetail runs; both classes are Serializable, so
 * the item travels with the response.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;

public class DetailResponse extends BaseResponse implements Serializable {
    private DetailItem detail;

    public DetailItem getDetail() {
        return detail;
    }

    public void setDetail(DetailItem detail) {
        this.detail = detail;
    }
}
