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
        CartItemView viewModel = this.car.items.get(0);
        if (isChecked) {
            car.uncheckOthers(viewModel);
            viewModel.resultList.setEnabled(true);
            viewModel.cartItem.setAllChecked(true);
            viewModel.cartItem.notifyDataSetChanged();
            car.updateTotal();
        } else {
            viewModel.resultList.setEnabled(true);
            viewModel.cartItem.setAllChecked(false);
            viewModel.cartItem.notifyDataSetChanged();
            car.updateTotal();
        }
    }
}
