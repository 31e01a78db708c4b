/*
 * Loads address details for an order in the background. When OrderInfo's check passes, it fills
 * the three labelled text views and shows defaultAddressLayout in place of addressLayout. The
 * response and its body are written into OrderInfo's address and orderBean fields, so later
 * OrderInfo code reads the latest values.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.ResponseBody;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class OrderInfoQueryTask extends ProgressAsyncTask {
	final OrderInfo orderInfo;

	public OrderInfoQueryTask(OrderInfo order, Context ctx) {
		super(ctx);
		this.orderInfo = order;
	}

	@Override
	public void onResult(Object in) {
		// Stored before the check, so OrderInfo.address holds the response even when the check
		// fails.
		orderInfo.address = (ResponseBody) in;

		if (orderInfo.CheckResult(orderInfo.address)) {
			orderInfo.orderBean = orderInfo.address.body;

			TextView nametext = (TextView) orderInfo.findViewById(R.id.textView1);
			TextView phonetext = (TextView) orderInfo.findViewById(R.id.textView2);
			final TextView distext = (TextView) orderInfo.findViewById(R.id.textView3);
			TextView addrtext = (TextView) orderInfo.findViewById(R.id.textView4);

			nametext.setText("\u59d3\u540d\uff1a" + orderInfo.orderBean.getName());
			phonetext.setText("\u7535\u8bdd\uff1a" + orderInfo.orderBean.getPhone());
			// The third text view is always cleared; only name, phone and address get values.
			distext.setText("");
			addrtext.setText("\u5730\u5740\uff1a" + orderInfo.orderBean.getAddress());
			// Hiding addressLayout and showing defaultAddressLayout switches which block the user
			// sees.
			orderInfo.addressLayout.setVisibility(View.GONE);
			orderInfo.defaultAddressLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String resp;
		try {
			resp = HttpUtil.postCompressed("http://server.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			resp = null;
		}
		String respd = URLDecoder.decode(resp);
		LogUtil.error(orderInfo.TAG, "onResponse>" + respd);
		InputStream is = IoUtil.toStream(respd);

		return ResponseXmlParser.parseAddressDetailResponse(is);
	}
}
