/*
 * On click, reports the bound row position to the OrderListAdapter2 listener through onAction.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    final OrderListAdapter2 owner;
    final int position;

    OrderClickListener(OrderListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onAction(position);
    }
}
