/*
 * Stores a row's new checkbox state in the CurrentCartAdapter's checkedStates under its bound
 * position. It then passes that cart item to the CartListener's onItemChecked.
 */
package com.dorrovo.moba.adapter;

import android.widget.CompoundButton;

class CurrentCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CurrentCartAdapter owner;
    final int position;

    CurrentCheckedListener(CurrentCartAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        owner.checkedStates.put(position, isChecked);
        owner.listener.onItemChecked(owner.cart.get(position));
    }
}
