/*
 * Receives WeChat's payment result: onCreate and onNewIntent pass the intent to the IWXAPI, which
 * calls onResp. A pay response with errCode 0 calls requestPayOrder("2", DensityUtil.now()) on the
 * static payActivity. Any other code shows a toast with that code. The screen finishes after every
 * response, and at once when handleIntent does not accept the launching intent.
 */
package com.bom2.nmwork.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrovo.moba.ui.Pay;
import com.dorrovo.toolutil.DensityUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the answer to a payment; a paid order is confirmed with the shop
 * server through the Pay screen that started it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static and set from outside; when it is null, even errCode 0 takes the toast branch and
	 * shows "0".
	 */
	public static Pay payActivity;

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, Pay.WX_APP_ID);
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() returning the newest intent when this instance is reused for
		// another result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == 0 && payActivity != null) {
				payActivity.requestPayOrder("2", DensityUtil.now());
			} else {
				Toast.makeText(this, "微信支付未完成：" + resp.errCode, Toast.LENGTH_SHORT).show();
			}
		}
		finish();
	}
}
