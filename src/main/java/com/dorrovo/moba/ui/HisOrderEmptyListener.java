package com.dorrovo.moba.ui;

import com.dorrovo.moba.listener.CartListener;

class HisOrderEmptyListener implements
        CartListener {

    final HisOrderInfo activity;

    HisOrderEmptyListener(HisOrderInfo info) {
        this.activity = info;
    }

    @Override
    public void onAdd(Object item) {
    }

    @Override
    public void onRemove(Object item) {
    }

    @Override
    public void onChange(Object item) {
    }
}
