/*
 * Stores a cart row's new checkbox state in the adapter's checkedStates under its bound position.
 * It then passes that GoodsItem to the CartListener's onItemChecked.
 */
package com.dorrovo.moba.adapter;

import android.widget.CompoundButton;

class CartCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CartAdapter adapter;
    final int position;

    CartCheckedListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.checkedStates.put(position, isChecked);
        adapter.listener.onItemChecked(adapter.goods.get(position));
    }
}
