/*
 * An empty subclass of BaseResponse with no added state.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class GoodsFTypeResponse extends BaseResponse {
}
