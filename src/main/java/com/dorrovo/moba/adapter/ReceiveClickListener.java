package com.dorrovo.moba.adapter;

import android.view.View;

/**
 * Attached to a row's confirm button; unlike the pay listener, it keeps no row position.
 */
class ReceiveClickListener implements View.OnClickListener {
    final OrderReceiveAdapter owner;

    ReceiveClickListener(OrderReceiveAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
