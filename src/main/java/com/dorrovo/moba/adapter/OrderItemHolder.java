/*
 * Holds the views of one OrderListAdapter2 row, including a layout for thumbnails and the pay and
 * cancel buttons.
 */
package com.dorrovo.moba.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderItemHolder {
    final OrderListAdapter2 owner;
    TextView amountView;
    LinearLayout imageLayout;
    TextView cancelButton;
    TextView orderNoView;
    TextView payButton;
    TextView expiredView;
    TextView titleView;
    ImageView image;

    OrderItemHolder(OrderListAdapter2 owner) {
        this.owner = owner;
    }
}
