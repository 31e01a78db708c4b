/*
 * Loads a page of orders and merges it into the list screen's state. doInBackground URL-encodes
 * the request as UTF-8, posts it compressed, and parses the decoded reply as an order-list
 * response. Its banners hold the orders and its title holds the total count. onResult updates
 * orderList, page, totalCount and totalPages. It then starts PayOrderListRefreshTask to end
 * pull-to-refresh and stamps the last-updated label.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ShopBannerResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

class PayOrderListLoadTask extends ProgressAsyncTask{
	final WPayOrderList list;
	/**
	 * 1 replaces the current list; any other value appends to it.
	 */
	int pageMode;
	public PayOrderListLoadTask(WPayOrderList list,Context context,int pageMode){
		super(context);
		this.list=list;
		this.pageMode=pageMode;
	}
	
	@Override
	public void onResult(Object result) {
		ShopBannerResponse resp = (ShopBannerResponse) result;
        if(list.CheckResult(resp)){
        	if(pageMode==1){//删除原来的数据
        		list.orderList.clear();
        		list.page=1;
        	}
        	list.orderList.addAll(resp.getBanners());
        	
        	list.adapter.notifyDataSetChanged();
        	if(!TextUtils.isEmpty(resp.getTitle())){
        		list.totalCount = Integer.parseInt(resp.getTitle());
        		// Example: a totalCount of 23 with a pageSize of 10 gives (23+9)/10 = 3 pages; a
        		// pageSize of 0 throws an ArithmeticException, which this catch logs.
        		try {
        			// round up to whole pages
        			list.totalPages = (list.totalCount + list.pageSize - 1) / list.pageSize;
                } catch (Exception e) {
                    e.printStackTrace();
                }
        	}
        	(new PayOrderListRefreshTask(list,context)).execute(new String[]{""});
        	String date=new SimpleDateFormat("MM月dd日 HH:mm:ss").format(new Date());
            list.listView.getLoadingLayoutProxy(false,true).setLastUpdatedLabel(date);
        }
	}
	
	@Override
	public Object doInBackground(Object... params) {
		String result=null;
		try {
			result = HttpUtil.postCompressed("http://shop-api.example:80/app/HttpService",java.net.URLEncoder.encode((String)params[0],"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String dresult = java.net.URLDecoder.decode(result);
		LogUtil.error(list.TAG, "onResponse>" + dresult);
		return ResponseXmlParser.parseWPayOrderListResponse(IoUtil.toStream(dresult));
	}

}
