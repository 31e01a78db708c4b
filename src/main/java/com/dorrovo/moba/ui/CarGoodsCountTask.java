/*
 * Fetches the cart contents from the shop service and shows the total quantity on the goods
 * activity's cart badge. doInBackground posts the request string as given, URL-decodes the reply
 * and parses it as a cart goods list. onResult stores that list on the activity and sums the item
 * counts.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.BaseAsyncTask;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class CarGoodsCountTask extends BaseAsyncTask
{
	final WebGoodsInfo activity;
	public CarGoodsCountTask(WebGoodsInfo activity, Context c)
	{
		super(c);
		this.activity = activity;
	}
	@Override
	public void onResult(Object result)
	{
		try
		{
			// The parsed list is kept on the activity as well as summed, so the activity holds the
			// latest cart contents.
			activity.tGetCarGoodsRsp = (ListResponse) result;
			int size = activity.tGetCarGoodsRsp.getItems().size();
			int goodsNumInCart = 0;
			for (int i = 0; i < size; i++)
			{
				// Each count is a string, so counts "2" and "3" give a badge of "5". A non-numeric
				// count throws, is caught below, and leaves the badge as it was.
				goodsNumInCart = goodsNumInCart + Integer.parseInt(((CarGoodsItem) activity.tGetCarGoodsRsp.getItems().get(i)).count);
			}
			activity.toBadgeView(goodsNumInCart + "");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public Object doInBackground(Object... params)
	{
		String response = HttpUtil.postCompressed("http://shop.example:80/app/HttpService", (String) params[0]);
		String data = URLDecoder.decode(response);
		LogUtil.error(activity.TAG, "onResponse>" + data);
		return ResponseXmlParser.parseCarGoodsListResponse(IoUtil.toStream(data));
	}
}
