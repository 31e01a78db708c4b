package com.dorrovo.moba.adapter;

import android.view.View;

/**
 * Attached to a row's detail button; unlike the pay listener, it keeps no row position.
 */
class DetailClickListener implements View.OnClickListener {
    final OrderReceiveAdapter owner;

    DetailClickListener(OrderReceiveAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
