/*
 * Lists the user's orders awaiting payment, page by page, in a pull-to-refresh list that can be
 * pulled both ways. requestOrders sends a GetWPayOrderReq for the current page and page size
 * through PayOrderListLoadTask, passing action 1 when reloading from page 1 and action 2 when
 * appending a page. onResume, a pull down, and a return with request code 3 each reset page to 1,
 * while a pull up moves to the next page until page reaches totalPages. The adapter gets this
 * activity as its OrderActionListener: onAction marks an order as repeated, and pay shows a
 * loading dialog while it fetches that order's shop info.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bom2.nmwork.R;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.adapter.OrderListAdapter2;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.custom_control.LoadingDialog;
import com.dorrovo.moba.listener.OrderActionListener;
import com.dorrovo.moba.request.GetShopInfoReq;
import com.dorrovo.moba.request.GetWPayOrderReq;
import com.dorrovo.moba.request.UpdateOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WPayOrderList extends BaseActivity implements
        OrderActionListener, OnRefreshListener2 {

    PullToRefreshListView listView;

    OrderListAdapter2 adapter;

    /**
     * One-based page number sent with each request; every path that reloads sets it back to 1.
     */
    int page = 1;

    int pageSize = 30;

    /**
     * No method of this class assigns it; while it stays 0, every pull up takes the no-more-data
     * path.
     */
    int totalPages;

    int totalCount;

    /**
     * The same list object is given to the adapter, and onAction and pay read orders from it by
     * position.
     */
    List orderList;

    Order selectedOrder;

    LoadingDialog loadingDialog;

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.resultList);
        listView.setOnItemClickListener(new PayOrderListItemClick(this));

        listView.setMode(Mode.BOTH);
        listView.getLoadingLayoutProxy(true, false).setPullLabel(
                getString(R.string.label_pull_down));
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.label_pull_up));
        listView.getLoadingLayoutProxy().setRefreshingLabel(
                getString(R.string.label_refreshing));
        listView.getLoadingLayoutProxy().setReleaseLabel(
                getString(R.string.label_release));

        listView.setOnRefreshListener(this);

        orderList = new ArrayList();

        adapter = new OrderListAdapter2(this, orderList, this);

        listView.setAdapter(adapter);
    }

    /**
     * Page and size are sent as strings, so with pageSize 30, page 2 asks for the second block of
     * 30 orders.
     */
    void requestOrders(int action) {
        GetWPayOrderReq orderReq = new GetWPayOrderReq(
                "" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, "" + page,
                "" + pageSize);
        RequestMessage message = new RequestMessage();
        message.setBody(orderReq);
        message.buildMessage("GetWPayOrderReq");
        new PayOrderListLoadTask(this, mContext, action).execute(
                message.toXml());

    }

    private void requestShopInfo(String sid) {
        GetShopInfoReq getShopInfo = new GetShopInfoReq();
        getShopInfo.setSid(sid);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setBody(getShopInfo);
        requestMessage.buildMessage("GetShopInfoReq");
        new PayOrderListPayTask(this, mContext)
                .execute(requestMessage.toXml());
    }

    @Override
    public void onAction(Object object) {
        // The object's string form must parse as an index into orderList; for example, "2" selects
        // the third order.
        Order order = (Order) orderList.get(Integer
                .parseInt(object.toString()));
        UpdateOrderReq updateOrder = new UpdateOrderReq(
                "" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, order.getId(), "4", "重复订单");
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setBody(updateOrder);
        requestMessage.buildMessage("UpdateOrderReq");
        new PayOrderListCancelTask(this, mContext).execute(requestMessage
                .toXml());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 3:
                // Returning with request code 3 reloads the list from the first page.
                page = 1;
                requestOrders(1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "WPayOrderList";

        setContentView(R.layout.wpayorder_list);
        initSystemDialog();

        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleByString("待付款订单");
        titleBar.setLeftButtonByImage(R.drawable.top_back);
        titleBar.setDelegate(new PayOrderListCloseListener(this));
        initViews();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        requestOrders(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With page 3 and totalPages 3, a pull up shows the toast and runs PayOrderListRefreshTask
        // with an empty string instead of asking for page 4.
        if (page >= totalPages) {
            showToast("无更多数据");
            new PayOrderListRefreshTask(this, mContext)
                    .execute(new String[]{""});
        } else {
            // page is raised before the request, so the task asks for the next page with action 2.
            page++;
            requestOrders(2);
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen comes back, including the first
        // showing after onCreate.
        page = 1;
        requestOrders(1);
    }

    @Override
    public void pay(Object item) {
        // Kept in a field, because the shop info task starts after this method returns.
        selectedOrder = (Order) orderList.get(Integer
                .parseInt(item.toString()));

        // Created on the first pay call and reused on later ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        requestShopInfo(selectedOrder.getShopId());
    }
}
