/*
 * CartListener for HisOrderInfo whose three callbacks all do nothing, so add, check and change
 * events are ignored.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.listener.CartListener;

class HisOrderEmptyListener implements
        CartListener {

    final HisOrderInfo activity;

    HisOrderEmptyListener(HisOrderInfo info) {
        this.activity = info;
    }

    @Override
    public void onAddToCart(Object item) {
    }

    @Override
    public void onItemChecked(Object item) {
    }

    @Override
    public void onItemChanged(Object item) {
    }
}
