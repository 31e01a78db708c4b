/*
 * Click listener bound to one row position; on click it passes that position to the owning
 * OrderListAdapter2's OrderActionListener through pay.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {
    final OrderListAdapter2 owner;
    final int position;

    OrderPayClickListener(OrderListAdapter2 adapter, int i)
    {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        owner.listener.pay(this.position);
    }
}
