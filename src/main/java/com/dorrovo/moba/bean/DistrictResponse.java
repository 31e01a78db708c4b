/*
 * Declares no members of its own beyond those inherited from BaseResponse.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

public class DistrictResponse extends BaseResponse {
}
