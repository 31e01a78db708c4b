/*
 * Carries a title and an activities list. The list starts as an empty ArrayList and has no setter,
 * so callers fill it by adding to the reference the getter returns.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityResponse extends BaseResponse implements Serializable {
    private String title;
    private List activities = new ArrayList();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getActivities() {
        return activities;
    }
}
