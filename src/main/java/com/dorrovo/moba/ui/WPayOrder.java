/*
 * Shows an empty pending-order screen. onCreate sets the layout and the title bar, whose back
 * delegate is PayOrderCloseListener, and initViews looks up the pull-to-refresh list and creates
 * an empty order list for it. onRefresh does nothing.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;

import com.bom2.nmwork.R;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class WPayOrder extends BaseActivity {

    private PullToRefreshListView listView;

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.resultList);

        orderList = new ArrayList();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "WPayOrder";

        setContentView(R.layout.wpayorder);

        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleByString("待付款订单");
        titleBar.setLeftButtonByImage(R.drawable.top_back);
        titleBar.setDelegate(new PayOrderCloseListener(this));

        initViews();
    }


    private ArrayList orderList;

    @Override
    public void onRefresh() {

    }
}
