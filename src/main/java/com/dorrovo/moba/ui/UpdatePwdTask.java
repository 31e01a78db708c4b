/*
 * Posts the password change. On a reply that passes CheckResult, it shows a success toast, stores
 * "false" under autoLoginKey and closes the screen.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsTypeResponse;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;
import java.net.URLEncoder;

class UpdatePwdTask extends ProgressAsyncTask {
	final UpdatePwd	pwd;

	public UpdatePwdTask(UpdatePwd pwd, Context context) {
		super(context);
		this.pwd = pwd;
	}

	@Override
	public void onResult(Object obj) {
		GoodsTypeResponse msg = (GoodsTypeResponse) obj;
		if (pwd.CheckResult(msg)) {
			pwd.showToast("密码修改成功");
			AppConfig.limonStore.put(AppConfig.autoLoginKey, "false", context);
			pwd.finish();
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result = HttpUtil.postCompressed("http://shop.example:80/app/HttpService",
				URLEncoder.encode((String) params[0]));
		result = URLDecoder.decode(result);
		LogUtil.error("UpdatePwd", "onResponse>" + result);

		return ResponseXmlParser.parseUpdatePwdResponse(IoUtil.toStream(result));
	}
}
