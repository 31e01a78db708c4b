/*
 * Holds a title and an items list that starts empty. Items has no setter, so callers fill it
 * through the list getItems returns.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvertResponse extends BaseResponse implements Serializable {
    private String title;
    private List items = new ArrayList();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getItems() {
        return items;
    }
}
