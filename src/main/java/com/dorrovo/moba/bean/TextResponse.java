/*
 * Holds a single text string that can be set but has no getter.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class TextResponse extends BaseResponse {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
