/*
 * On click, reports the bound row position to the OrderReceiveAdapter's listener through pay.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final OrderReceiveAdapter owner;
    final int position;

    PayClickListener(OrderReceiveAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.pay(position);
    }
}
