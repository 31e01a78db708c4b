// Stand-in for the WeChat SDK: an answer from WeChat (errCode 0 = ok); none arrive here.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public int errCode;
	public String errStr;

	/** Which request this answers, e.g. ConstantsAPI.COMMAND_PAY_BY_WX. */
	public abstract int getType();
}
