/*
 * Click listener whose onClick does nothing; it keeps a reference to its owning OrderAdapter.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class NoopIncreaseListener implements View.OnClickListener {

    final OrderAdapter owner;

    NoopIncreaseListener(OrderAdapter adapter)
    {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
