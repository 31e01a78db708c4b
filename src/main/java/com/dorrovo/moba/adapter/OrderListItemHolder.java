/*
 * View holder for one OrderListAdapter row; it caches the image, status, title and total views,
 * the thumbnail strip, and both buttons.
 */
package com.dorrovo.moba.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderListItemHolder
{

    final OrderListAdapter owner;
    ImageView image;
    TextView statusView;
    TextView titleView;
    TextView totalView;
    LinearLayout imageLayout;
    TextView leftButton;
    TextView rightButton;


    OrderListItemHolder(OrderListAdapter adapter)
    {
        this.owner = adapter;
    }
}
