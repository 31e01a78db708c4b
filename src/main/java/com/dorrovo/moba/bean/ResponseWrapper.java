/*
 * Response with a public ResponseHeader field named savedAddress, null until assigned.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class ResponseWrapper extends BaseResponse {
    public ResponseHeader savedAddress;
}
