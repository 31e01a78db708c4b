/*
 * Response whose public body field carries one ShopAddress, null until assigned.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;
import com.dorrovo.moba.model.ShopAddress;

public class ResponseBody extends BaseResponse {
    public ShopAddress body;
}
