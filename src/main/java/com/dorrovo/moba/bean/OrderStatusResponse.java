/*
 * Status reply for an order. Title, subtitle and remark have getters and setters, while orderId
 * can only be set.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;

public class OrderStatusResponse extends BaseResponse implements Serializable {
    private String orderId;
    private String title;
    private String subtitle;
    private String remark;

    public String getTitle() {
        return title;
    }

    /**
     * orderId has no getter. It is stored on the object, and because the class is Serializable it
     * is kept when the object is serialized.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
