/*
 * Click listener bound to one row position; on click it passes that position to the owning
 * OrderListAdapter's OrderActionListener through onAction.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    OrderItemClickListener(OrderListAdapter adapter, int i)
    {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onAction(this.position);
    }
}
