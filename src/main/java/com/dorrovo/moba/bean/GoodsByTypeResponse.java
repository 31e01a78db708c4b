/*
 * Declares no members of its own beyond what BaseResponse supplies.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class GoodsByTypeResponse extends BaseResponse {
}
