// Stand-in for the WeChat SDK: the app's link to the WeChat app, which is absent here.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** false: the request did not reach WeChat, so no answer comes. */
	boolean sendReq(BaseReq req);

	/** Hands an Intent coming from WeChat to the handler; false when it holds no WeChat answer. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
