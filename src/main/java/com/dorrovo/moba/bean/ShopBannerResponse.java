/*
 * Carries a title and a banners list. The list starts empty and has no setter, so callers add
 * banners through the reference getBanners returns.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopBannerResponse extends BaseResponse implements Serializable {
    private String title;
    private List banners = new ArrayList();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getBanners() {
        return banners;
    }
}
