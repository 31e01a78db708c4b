/*
 * Holds the views of one OrderReceiveAdapter row, kept in the row's tag so getView can rebind
 * them.
 */
package com.dorrovo.moba.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderReceiveHolder {
    final OrderReceiveAdapter owner;
    LinearLayout imageLayout;
    TextView subtitleView;
    TextView nameView;
    ImageView productImage;
    TextView totalView;
    TextView receiveButton;
    TextView detailButton;

    OrderReceiveHolder(OrderReceiveAdapter owner) {
        this.owner = owner;
    }
}
