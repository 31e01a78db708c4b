/*
 * Lists the user's past orders page by page in a pull-to-refresh list that works in both
 * directions. onCreate builds the list and requests page 1. Pulling down resets page to 1, and
 * pulling up advances page while it is below totalPages. Each load sends a GetHistoryOrderReq XML
 * message through HistoryOrderLoadTask, together with a mode that says whether it is the first
 * page or a later one. onAction deletes the order at a given list position through
 * HistoryOrderDeleteTask.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.OrderListAdapter;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.listener.OrderActionListener;
import com.dorrovo.moba.request.DelOrderReq;
import com.dorrovo.moba.request.GetHistoryOrderRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WHistoryOrderList extends BaseActivity implements OrderActionListener , PullToRefreshBase.OnRefreshListener2 {
	
	int totalCount;
	int totalPages;
	PullToRefreshListView listView;
	List orders = new ArrayList();
	
	OrderListAdapter adapter;
	/**
	 * Current page, starting at 1; each request asks for pageSize orders, 30 by default.
	 */
	int page = 1;
	int pageSize = 30;
	 
	
	private void initList() {
		listView = (PullToRefreshListView) this.findViewById(R.id.resultList);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = listView
				.getLoadingLayoutProxy(true, false);

		startLabels.setPullLabel(getString(R.string.label_pull_down));// 下拉刷新
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.label_pull_up));

		ILoadingLayout proxy = listView.getLoadingLayoutProxy();
		proxy.setRefreshingLabel(getString(R.string.label_refreshing));
		proxy.setReleaseLabel(getString(R.string.label_release));
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new HistoryOrderItemClickListener(this));
		// The list is replaced before the adapter is built, so the adapter and onAction work on
		// the same instance.
		orders = new ArrayList();
		adapter = new OrderListAdapter(this, orders, this);
		listView.setAdapter(adapter);
	}
	
	/**
	 * mode=1,page=1
	 * mode=2,page=page
	 */
	private void loadOrders(int mode) {
		// Sends the current value of page whatever the mode, so callers set page before calling.
		GetHistoryOrderRequest request= new GetHistoryOrderRequest( UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"", 
				page + "", pageSize + "");
		RequestMessage message = new RequestMessage();
		message.setBody(request);
		message.buildMessage("GetHistoryOrderReq");
		new HistoryOrderLoadTask(WHistoryOrderList.this,  mContext, mode).execute(message.toXml());
	}
	 

	@Override
	public void onAction(Object object) {
		// The object's string form must be a decimal index into orders, e.g. "2" selects the third
		// order; anything else throws.
		Order order = (Order) orders.get(Integer.parseInt(object.toString()));
		DelOrderReq  delorder= new DelOrderReq( UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"", 
				order.getId());
		RequestMessage message = new RequestMessage();
		message.setBody(delorder);
		message.buildMessage("DelOrderReq");
		new HistoryOrderDeleteTask(WHistoryOrderList.this,  mContext).execute(message.toXml());
	}

	@Override
	public void pay(Object object) {}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		TAG="WHistoryOrderList";
		setContentView(R.layout.history_order_list);
		initSystemDialog();
		
		CustomTitleBar title_bar = (CustomTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleByString("历史订单");
		title_bar.setLeftButtonByImage(R.drawable.top_back);
		title_bar.setDelegate(new HistoryOrderFinishListener(this));
		
		initList();
		loadOrders(1);
	}
	
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// page is reset before loading so the request asks for the first page again.
		page = 1;
		loadOrders(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// At page 2 with totalPages 3, the next pull loads page 3; at page 3 it shows the
		// no-more-data toast and runs HistoryOrderRefreshTask with an empty argument instead.
		// Until totalPages exceeds page, every pull up takes the else branch.
		if(page < totalPages) {
			page++;
			loadOrders(2);
		} else {
			showToast("无更多数据");
			new HistoryOrderRefreshTask(WHistoryOrderList.this,  mContext).execute(new String[]{""});
		}
	}
}
