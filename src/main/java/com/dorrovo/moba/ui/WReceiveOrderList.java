/*
 * Lists orders waiting to be received, one page of pageSize orders per request. Pull-down resets
 * pageNo to 1 and loads with mode 1. Pull-up advances pageNo and loads with mode 2 until pageNo
 * reaches totalPages. onResume repeats the first-page load. The orders list is shared with the
 * adapter. pay looks up the tapped order by index and sends an UpdateOrderReq with status "3".
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.OrderReceiveAdapter;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.listener.OrderActionListener;
import com.dorrovo.moba.request.GetWReceiveOrderReq;
import com.dorrovo.moba.request.UpdateOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WReceiveOrderList extends BaseActivity implements OrderActionListener, OnRefreshListener2{
	
	
	PullToRefreshListView listView;
	
	/**
	 * pageNo is 1-based; both values are sent as strings in every list request.
	 */
	int pageNo = 1, pageSize = 30;

	OrderReceiveAdapter receiveOrderAdapter;
	
	List orders;

	/**
	 * Package-private, so classes in the same package can reach them; within this class totalPages
	 * is only read and totalCount is not used.
	 */
	int totalCount, totalPages;

    @Override
    public void onRefresh() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "WReceiveOrderList";
        setContentView(R.layout.wpayorder_list);
		initSystemDialog();
		CustomTitleBar titlebar = (CustomTitleBar)findViewById(R.id.title_bar);
		titlebar.setTitleByString("待收货订单");
		titlebar.setLeftButtonByImage(R.drawable.top_back);
		titlebar.setDelegate(new ReceiveOrderListCloseListener(this));
		initListView();
	}
    

	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.resultList);
		listView.setOnItemClickListener(new OrderItemClickListener(this));
		orders = new ArrayList();
		// BOTH enables pull-down and pull-up; the (true, false) proxy sets the start labels and
		// (false, true) the end labels.
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.label_pull_down));
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.label_pull_up));
		listView.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.label_refreshing));
		listView.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.label_release));
		listView.setOnRefreshListener(this);
		//显示列表
		receiveOrderAdapter = new OrderReceiveAdapter(this, orders, this);
		listView.setAdapter(receiveOrderAdapter);
	}

	/**
	 * mode tells OrderListLoadTask which kind of load this is: 1 for a first-page load, 2 for the
	 * next page. For example, pageNo 2 sends "2" and "30" with the user's uid.
	 */
	void loadOrders(int mode) {
		
		GetWReceiveOrderReq body = new GetWReceiveOrderReq(UpdateManager.getSingleton()
				.getChecker(this).getUserInfo().uid+"", pageNo+"", pageSize+"");
		RequestMessage message = new RequestMessage();
		message.setBody(body);
		message.buildMessage("GetWReceiveOrderReq");
		new OrderListLoadTask(this, mContext, mode).execute(message.toXml());
		
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		pageNo = 1;
		loadOrders(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// totalPages defaults to 0, so before it is set a pull-up always lands here. With
		// totalPages 3, pageNo 3 shows the toast while pageNo 2 moves to 3 and loads with mode 2.
		if(pageNo>=totalPages){
			showToast("无更多数据");
			// Passes a single empty string to OrderRefreshTask.
			new OrderRefreshTask(this, mContext).execute(new String[]{""});
		}else{
			pageNo++;
			loadOrders(2);
		}
	}


	/**
	 * Empty, so this action callback does nothing here.
	 */
	@Override
	public void onAction(Object result) {
	}

	
    @Override
    public void onResume(){
	    super.onResume();
        // Every return to this screen reloads the first page with mode 1.
        pageNo = 1;
        loadOrders(1);
    }


	@Override
	public void pay(Object result) {
		// result must print as a valid index into orders; otherwise parseInt throws
		// NumberFormatException or get throws IndexOutOfBoundsException.
		final Order order = (Order) orders.get(Integer.parseInt(result.toString()));
		// Sends the order id with status "3" and an empty last argument, and passes the XML to
		// OrderConfirmTask.
		UpdateOrderReq body = new UpdateOrderReq(UpdateManager.getSingleton()
				.getChecker(this).getUserInfo().uid+"", order.getOrderId(), "3", "");
		RequestMessage message = new RequestMessage();
		message.setBody(body);
		message.buildMessage("UpdateOrderReq");
		new OrderConfirmTask(this, mContext).execute(message.toXml());
	}

}
