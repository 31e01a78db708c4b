/*
 * Reacts to a checkbox for the first cart item view of Car. When checked, it calls uncheckOthers
 * first; in both states it sets every row in that view's adapter to the box's state, refreshes the
 * list and recomputes the total.
 */
package com.dorrovo.moba.ui;

import android.widget.CompoundButton;

import com.dorrovo.moba.custom_control.CartItemView;

class CarCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Car car;

    CarCheckedChangeListener(Car car) {
        this.car = car;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Always the first entry of car.items; an empty list throws IndexOutOfBoundsException.
        CartItemView itemView = this.car.items.get(0);
        if (isChecked) {
            car.uncheckOthers(itemView);
            itemView.resultList.setEnabled(true);
            itemView.cartAdapter.setAllChecked(true);
            itemView.cartAdapter.notifyDataSetChanged();
            car.updateTotal();
        } else {
            itemView.resultList.setEnabled(true);
            itemView.cartAdapter.setAllChecked(false);
            itemView.cartAdapter.notifyDataSetChanged();
            car.updateTotal();
        }
    }
}
