/*
 * Click listener whose onClick does nothing; it keeps a reference to its owning OrderAdapter.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class NoopDecreaseListener implements View.OnClickListener {

    final OrderAdapter owner;

    NoopDecreaseListener(OrderAdapter adapter)
    {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
