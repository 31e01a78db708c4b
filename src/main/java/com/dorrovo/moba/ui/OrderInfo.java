/*
 * Order detail screen that reads an Order from the "INTENT_KEY_TORDER" extra, shows its goods, id,
 * time, shop and total, and asks the server for the order's delivery address. onCreate builds a
 * GetAddressReq from the user's uid and the order's address id, binds the views through initViews,
 * then sends the request XML through OrderInfoQueryTask. Only orders of type 1 keep the action
 * button, which becomes a confirm-receipt button.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.OrderAdapter;
import com.dorrovo.moba.bean.ResponseBody;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.GetAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class OrderInfo extends BaseActivity {

    private TextView totalPriceView;
    private TextView sumView;
    private TextView orderTimeView;
    private TextView orderIdView;
    private TextView orderTypeView;
    /**
     * Assigned in onCreate before initViews, which reads it throughout.
     */
    Order order;
    ShopAddress orderBean;
    RelativeLayout defaultAddressLayout;
    RelativeLayout addressLayout;
    private OrderAdapter orderAdapter;
    private PullToRefreshListView orderList;
    private List orderItems;
    ResponseBody address;

    private void initViews() {

        totalPriceView = (TextView) this.findViewById(R.id.sumPrice);
        sumView = (TextView) this.findViewById(R.id.tv_heji);
        orderTimeView = (TextView) this.findViewById(R.id.tv_order_time);
        orderIdView = (TextView) this.findViewById(R.id.tv_orderid);
        orderTypeView = (TextView) this.findViewById(R.id.tv_order_type);
        defaultAddressLayout = (RelativeLayout) this.findViewById(R.id.rll_default_address);
        addressLayout = (RelativeLayout) this.findViewById(R.id.rll_default);
        orderList = (PullToRefreshListView) this.findViewById(R.id.resultList);
        // A null goods list would throw at size() below.
        orderItems = order.getGoodsList();
        // Every row starts checked, with keys 0 to n-1: three goods give {0: true, 1: true, 2:
        // true}.
        HashMap checkedStates = new HashMap();
        for(int i = 0; i < orderItems.size(); i++) {
            checkedStates.put(i, true);
        }
        orderAdapter = new OrderAdapter(this, orderItems, new OrderCallbackAdapter(this), checkedStates);

        orderList.setAdapter(orderAdapter);
        addressLayout.setOnClickListener(new OrderInfoClickListener(this));
        defaultAddressLayout.setOnClickListener(new OrderInfoNoopClickListener(this));
        Button button1 = (Button) this.findViewById(R.id.button1);
        // Type 1 is the only case with an active button. For other types the status text depends
        // on getFinishState: "0" selects the completed text and any other value the cancelled
        // text; a null value throws.
        if(order.getType() == 1) {
            orderTypeView.setText("订单状态：待收货");
            button1.setText("确认收货");
            button1.setOnClickListener(new ReceiveGoodsClickListener(this));
        } else {
            button1.setVisibility(View.GONE);
            if(order.getFinishState().equals("0")) {
                orderTypeView.setText("订单状态：已完成");
            } else {
                orderTypeView.setText("订单状态：已取消");
            }
        }
        orderIdView.setText("订单ID：" + order.getOrderId());
        orderTimeView.setText("订单时间：" + order.getOrderTime());
        // The view found as sumPrice shows the shop name, while tv_heji shows the total with a
        // yuan suffix.
        totalPriceView.setText("商家信息：" + order.getShopName());
        sumView.setText(order.getTotalPrice() + "元");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request code has a case, so results are ignored.
        switch (requestCode) {
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG is not declared here; it is set before the log call below uses it.
        TAG = "WPayOrder";
        setContentView(R.layout.order_info);
        initSystemDialog();
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleByString("订单详情");
        titleBar.setLeftButtonByImage(R.drawable.top_back);
        titleBar.setDelegate(new FinishOnConfirmListener(this));
        // The extra is required: missing extras throw NullPointerException and abort onCreate.
        order = (Order) getIntent().getExtras().getSerializable("INTENT_KEY_TORDER");
        LogUtil.error(TAG, order.toString());
        GetAddressReq getAddressReq = new GetAddressReq("" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, order.getAddressId());
        RequestMessage msg = new RequestMessage();
        msg.setBody(getAddressReq);
        msg.buildMessage("GetAddressReq");
        // initViews needs order set first. The message is only built before it; the task that
        // sends it starts after the views are bound.
        initViews();
        // mContext is not declared here; the task gets it along with this activity.
        new OrderInfoQueryTask(this, mContext).execute(msg.toXml());
    }

    @Override
    public void onRefresh() {

    }
}
