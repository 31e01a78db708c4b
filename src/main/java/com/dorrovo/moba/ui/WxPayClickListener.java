/*
 * Registers the Pay screen with WXPayEntryActivity, then starts the WeChat prepay request task.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.bom2.nmwork.wxapi.WXPayEntryActivity;

class WxPayClickListener implements View.OnClickListener {
	final Pay pay;

	WxPayClickListener(Pay pay) {
		this.pay = pay;
	}

	@Override
	public void onClick(View view) {
			WXPayEntryActivity.payActivity = pay;
			new WxPrepayTask(pay).execute();
	}
}
