/*
 * Carries one ContentData, which stays null until setContent is called.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class WrapperResponse extends BaseResponse {
    private ContentData content;

    public ContentData getContent() {
        return content;
    }

    public void setContent(ContentData content) {
        this.content = content;
    }
}
