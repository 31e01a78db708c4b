/*
 * Validates the LoginIn form and starts the verification-code login. An empty phone field, or a
 * code that is empty or differs from loginIn.verifyCode, only shows a toast. Otherwise the shared
 * loading dialog is shown and a SendCheckCodeReq message is sent through LoginRequestTask.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.custom_control.LoadingDialog;
import com.dorrovo.moba.request.SendCheckCodeReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.toolutil.ToastUtil;

/**
 * 发送验证码监听类
 */
class SendCheckCodeClickListener implements View.OnClickListener {
	final LoginIn loginIn;
	SendCheckCodeClickListener(LoginIn loginIn) {
		this.loginIn = loginIn;
	}
	
	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(loginIn.usernameEdit.getText()
                .toString())) {
            ToastUtil.showToast(loginIn, "请输入手机号");
        } else {
            // phoneNumber is set before the code check, so a rejected attempt still updates it;
            // LoginTask later passes this value to quickLogin.
            loginIn.phoneNumber = loginIn.usernameEdit.getText()
                    .toString();
            // The empty check comes first. The comparison is exact, so a typed 1234 passes only
            // against a stored 1234.
            if (TextUtils.isEmpty(loginIn.passwordEdit.getText()
                    .toString())
                    || !loginIn.verifyCode.equals(loginIn.passwordEdit
                    .getText().toString())) {
                ToastUtil.showToast(loginIn, "验证码不匹配");
            } else {
                if (loginIn.progressBarDialog == null) {
                    loginIn.progressBarDialog = new LoadingDialog(
                            loginIn);
                }
                loginIn.progressBarDialog.show();
                SendCheckCodeReq sendCheckCodeReq = new SendCheckCodeReq(
                        loginIn.usernameEdit.getText().toString(),
                        loginIn.passwordEdit.getText().toString());
                RequestMessage message = new RequestMessage();
                message.setBody(sendCheckCodeReq);
                message.buildMessage("SendCheckCodeReq");
                new LoginRequestTask(loginIn, loginIn.mContext)
                        .execute(message.toXml());
            }
        }
	}
}
