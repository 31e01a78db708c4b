/*
 * Adds no members to BaseResponse.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class HpInfoResponse extends BaseResponse {
}
