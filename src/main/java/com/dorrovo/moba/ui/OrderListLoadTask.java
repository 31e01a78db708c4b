/*
 * Loads a page of orders from the shop service and merges it into the order list screen.
 * doInBackground URL-encodes and posts the request, then parses the decoded reply. When the
 * response passes CheckResult, onResult replaces or appends the orders and updates the page counts
 * from the response title. It then ends the pull-to-refresh state through an OrderRefreshTask and
 * stamps the last-updated label.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ActivityResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取订单列表任务
 */
class OrderListLoadTask extends ProgressAsyncTask
{
	int refreshMode;
	final WReceiveOrderList orderList;
	public OrderListLoadTask(WReceiveOrderList orderList, Context c,int refreshMode)
	{
		super(c);
		this.orderList = orderList;
		this.refreshMode=refreshMode;
	}
	@Override
	public void onResult(Object result)
	{
		ActivityResponse rsp = (ActivityResponse) result;
		if (orderList.CheckResult(rsp))
		{
			// Refresh mode 1 means start over: the list is emptied and pageNo is reset to 1 before
			// adding. Any other mode appends this page to what is already shown.
			if (refreshMode==1)
			{
				orderList.orders.clear();
				orderList.pageNo=1;
			}
			orderList.orders.addAll(rsp.getActivities());
			orderList.receiveOrderAdapter.notifyDataSetChanged();
			if(!TextUtils.isEmpty(rsp.getTitle()))
			{
		           // The title field carries the total order count as text, so it must be numeric
		           // for parseInt.
		           orderList.totalCount=Integer.parseInt(rsp.getTitle());
		           try
		           {
		           	// This is ceiling division: 45 orders with pageSize 10 gives (45+9)/10 = 5
		           	// pages. A pageSize of 0 throws, is caught, and leaves totalPages unchanged.
		           	orderList.totalPages=(orderList.totalCount+orderList.pageSize-1)/orderList.pageSize;
		           }
		           catch (Exception e)
		           {
					e.printStackTrace();
					}  
			}
			// Ending the refresh runs as a separate task after the list has been updated.
			new OrderRefreshTask(orderList, context).execute(new String[]{""});
			//刷新得到新的数据时，更新最后刷新时间
			SimpleDateFormat format=new SimpleDateFormat("MM月dd日 HH:mm:ss");  
			String label=format.format(new Date());
			orderList.listView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(label); 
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
		return ResponseXmlParser.parseWReceiveOrderListResponse(IoUtil.toStream(data));
	}
}
