/*
 * Holds a title and an adverts list. The title can be set but has no getter, and adverts stays
 * null until setAdverts is called.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AdvertListResponse extends BaseResponse implements Serializable {
    private String title;
    private List adverts;

    public List getAdverts() {
        return adverts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdverts(List adverts) {
        this.adverts = adverts;
    }
}
