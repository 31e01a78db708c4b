package com.dorrovo.moba.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one OrderListAdapter2 row. The owner fills the fields; the constructor only
 * stores the owner.
 */
class OrderItemHolder {
    final OrderListAdapter2 owner;
    TextView statusView;
    LinearLayout imageLayout;
    TextView totalView;
    TextView priceView;
    TextView remarkView;
    TextView countView;
    TextView titleView;
    ImageView image;

    OrderItemHolder(OrderListAdapter2 owner) {
        this.owner = owner;
    }
}
