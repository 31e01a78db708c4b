/*
 * Sends a confirm-receipt request for an order. If the service accepts it, the task shows a
 * success toast and reloads the order list. doInBackground URL-encodes the request as UTF-8, posts
 * it, URL-decodes the reply and parses it as an order update response for onResult.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsInfoResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class OrderConfirmTask extends ProgressAsyncTask
{
	final WReceiveOrderList orderList;
	public OrderConfirmTask(WReceiveOrderList orderList, Context c)
	{
		super(c);
		this.orderList = orderList;
	}
	@Override
	public void onResult(Object result)
	{

		GoodsInfoResponse rsp = (GoodsInfoResponse) result;
		if (orderList.CheckResult(rsp))
		{
			orderList. showToast("确认收货成功");
			// Passing 1 asks for a full reload; in OrderListLoadTask, refresh mode 1 empties the
			// list before adding results.
			orderList.loadOrders(1);
		}
	}
	@Override
	public Object doInBackground(Object... params)
	{
		String response=null;
		try
		{
			// UTF-8 is always supported by Java, so this catch is not expected to run.
			response = HttpUtil.postCompressed("http://shop.example:80/app/HttpService",URLEncoder.encode((String) params[0], "utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		String data=URLDecoder.decode(response);
		LogUtil.error(orderList.TAG, "onResponse>"+data);
		return ResponseXmlParser.parseUpdateOrderResponse(IoUtil.toStream(data));
	}
}
