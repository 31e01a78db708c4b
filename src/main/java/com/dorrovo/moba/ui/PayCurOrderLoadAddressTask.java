/*
 * Loads the user's saved addresses in the background and stores the reply in the payment screen's
 * shopInfo. With no addresses it shows the add-address layout. Otherwise it shows the
 * default-address layout, filled with the chosen address's name, phone and address text.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.bean.AddressListResponse;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

class PayCurOrderLoadAddressTask extends ProgressAsyncTask {
	final WPayCurOrder	order;

	public PayCurOrderLoadAddressTask(WPayCurOrder order, Context context) {
		super(context);
		this.order = order;
	}

	@Override
	public void onResult(Object obj) {
		// shopInfo is assigned before CheckResult runs, so it holds the reply even when the check
		// fails.
		order.shopInfo = (AddressListResponse) obj;
		if (order.CheckResult(order.shopInfo)) {
			TextView textView1 = (TextView) order.findViewById(R.id.textView1);
			TextView textView2 = (TextView) order.findViewById(R.id.textView2);
			TextView textView3 = (TextView) order.findViewById(R.id.textView3);
			TextView textView4 = (TextView) order.findViewById(R.id.textView4);

			List<ShopAddress> addresses = order.shopInfo.getAddresses();
			if (addresses.size() == 0) {
				order.addAddressLayout.setVisibility(View.VISIBLE);
				order.defaultAddressLayout.setVisibility(View.GONE);
			} else {
				order.addAddressLayout.setVisibility(View.GONE);
				order.defaultAddressLayout.setVisibility(View.VISIBLE);

				// Starts with the first address and replaces it with any address whose id equals
				// the default address id stored in AppConfig. If several match, the last one wins;
				// if none match, the first stays.
				order.address = addresses.get(0);
				for (int i = 0; i < addresses.size(); i++) {
					ShopAddress addr = addresses.get(i);
					if (addr.getId().equals(AppConfig.limonStore.get(AppConfig.defaultAddressIdKey, context))) {
						order.address = addr;
					}
				}

				textView1.setText(order.address.getName());
				textView2.setText(order.address.getTel());
				// The tag text is shown for whichever address was picked, even when no stored id
				// matched.
				textView3.setText("【默认】");
				textView4.setText(order.address.getAddress());
			}
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		String result = null;
		try {
			// The request is URL-encoded as UTF-8; the reply is URL-decoded and parsed as an
			// address list.
			result = HttpUtil.postCompressed("http://shop.example:80/app/HttpService",
					URLEncoder.encode((String) params[0], "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		result = URLDecoder.decode(result);
		LogUtil.error(order.TAG, "onResponse>" + result);

		return ResponseXmlParser.parseAddressListResponse(IoUtil.toStream(result));
	}
}
