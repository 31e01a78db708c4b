/*
 * Activity listing the user's saved addresses in a swipe-menu list. onCreate builds a
 * GetAllAddressReq for the current user's uid, wraps it in a RequestMessage and sends its XML
 * through AddressInfoTask. initViews reads addressData, so it must be called only after that field
 * holds the response. Returning from a child activity with request code 2 repeats the same fetch.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.AddressAdapter;
import com.dorrovo.moba.bean.AddressListResponse;
import com.dorrovo.moba.request.GetAllAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressList extends BaseActivity {

	@Override
	public void onRefresh() {
	}

	boolean canBack;

	private SwipeMenuListView listView;

	AddressListResponse addressData;
	AddressAdapter adapter;
	List addresses;

	// 初始化数据
	final void initViews() {
		listView = (SwipeMenuListView) findViewById(R.id.listView);
		addresses = addressData.getAddresses();
		Map checkmap = new HashMap();
		// Marks the first address checked and all others unchecked, keyed by position: three
		// addresses give {0=true, 1=false, 2=false}, and an empty list gives an empty map.
		for (int i = 0; i < addresses.size(); i++) {
			if (i == 0) {
				checkmap.put(i, true);
			} else {
				checkmap.put(i, false);
			}
		}
		adapter = new AddressAdapter(this, addresses);
		adapter.setCheckedStates(checkmap);
		listView.setAdapter(adapter);
		RelativeLayout rlyAdd = (RelativeLayout) findViewById(R.id.rly_add);
		rlyAdd.setOnClickListener(new AddressListAddClick(this));
		initListeners();
	}

	/**
	 * Item clicks, swipe menu contents, menu item clicks and swipe gestures are each handled by a
	 * separate class that receives this activity.
	 */
	private void initListeners() {
		AddressSwipeMenuCreator menuCreator = new AddressSwipeMenuCreator(this);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		// set creator
		listView.setMenuCreator(menuCreator);
		// listener menu item click event
		listView.setOnMenuItemClickListener(new AddressSwipeMenuListener(this));
		// set SwipeListener
		listView.setOnSwipeListener(new AddressSwipeListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 triggers a reload; any other code does nothing here. Prefixing an
		// empty string turns the uid into a String for the request.
		switch (requestCode) {
		// 重新获取收货地址列表
		case 2:
			LogUtil.error(TAG, "准备获取收货地址列表>");
			final GetAllAddressReq req = new GetAllAddressReq(""
					+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid);
			final RequestMessage msg = new RequestMessage();
			msg.setBody(req);
			msg.buildMessage("GetAllAddressReq");
			final AddressInfoTask task = new AddressInfoTask(this, mContext);
			// The message is built with setBody then buildMessage, the same order as in onCreate,
			// before its XML is handed to the task.
			task.execute(msg.toXml());
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "AddressList";
		this.setContentView(R.layout.addresslist);
		initSystemDialog();
		CustomTitleBar titleBar = (CustomTitleBar) this
				.findViewById(R.id.title_bar);
		titleBar.setTitleByString("收货地址管理");
		final GetAllAddressReq req = new GetAllAddressReq(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid);
		final RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("GetAllAddressReq");
		// 获取全部的收货地址
		final AddressInfoTask task = new AddressInfoTask(this, mContext);
		task.execute(msg.toXml());
		// getBoolean already gives false for a missing key; the catch covers an intent with no
		// extras, where getExtras returns null, and also leaves canBack false.
		try {
			canBack = this.getIntent().getExtras().getBoolean("canback");
		} catch (Exception e) {
			e.printStackTrace();
			canBack = false;
		}
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new AddressListFinishListener(this));
	}

}
