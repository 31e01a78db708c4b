/*
 * Click listener whose onClick does nothing; it keeps a reference to its owning OrderListAdapter.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class NoopOrderClickListener implements View.OnClickListener {

    final OrderListAdapter owner;

    NoopOrderClickListener(OrderListAdapter adapter)
    {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
