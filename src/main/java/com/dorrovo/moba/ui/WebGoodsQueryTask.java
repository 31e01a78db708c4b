/*
 * Posts a UTF-8 URL-encoded request to the shop service, logs the decoded reply and parses it as a
 * record count response. onResult casts the result to TextResponse and passes it to the activity's
 * CheckResult, but does not act on the outcome.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.TextResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class WebGoodsQueryTask extends ProgressAsyncTask
{
	final WebGoodsInfo activity;
	public WebGoodsQueryTask(WebGoodsInfo activity, Context c)
	{
		super(c);
		this.activity = activity;
	}
	@Override
	public void onResult(Object result)
	{
		TextResponse rsp = (TextResponse) result;
		if (activity.CheckResult(rsp))
		{
		}
	}
	@Override
	public Object doInBackground(Object... params)
	{
		String msg = null;
		try
		{
			// UTF-8 is always supported by Java, so this catch is not expected to run.
			msg = HttpUtil.postCompressed("http://shop.example:80/app/HttpService",URLEncoder.encode((String) params[0], "utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		String decode=URLDecoder.decode(msg);
		LogUtil.error(activity.TAG, "onResponse>"+decode);
		return ResponseXmlParser.parseRecordCountResponse(IoUtil.toStream(decode));
	}
}
