/*
 * Adds goods to the cart through the shop service. The request string is posted without
 * URL-encoding, and the decoded reply is parsed as a simple response.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.HistoryOrderResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

/**
 * 
 *         加入购物车任务
 *         添加成功后刷新WebGoodsInfo界面上的购物车数量Badge显示
 */
class WebGoodsAddCartTask extends ProgressAsyncTask
{
	final WebGoodsInfo activity;
	public WebGoodsAddCartTask(WebGoodsInfo activity, Context c)
	{
		super(c);
		this.activity = activity;
	}
	@Override
	public void onResult(Object result)
	{
		HistoryOrderResponse rsp = (HistoryOrderResponse) result;
		// If CheckResult rejects the response, nothing further runs and the badge keeps its old
		// count.
		if (activity.CheckResult(rsp))
		{
			activity.showToast("添加成功");
			// initCarCount refetches the cart so the badge reflects the newly added goods.
			activity.initCarCount();// 初始化购物车数量
		 }
	}
	@Override
	public Object doInBackground(Object... params)
	{
		String msg = HttpUtil.postCompressed("http://shop.example:80/app/HttpService", (String) params[0]);
		String decode = URLDecoder.decode(msg);
		LogUtil.error(activity.TAG, "onResponse>" + decode);
		return ResponseXmlParser.parseSimpleResponse(IoUtil.toStream(decode));
	}
}
