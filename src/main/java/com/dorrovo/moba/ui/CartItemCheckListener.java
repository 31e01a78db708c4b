/*
 * Reacts to a shop's select-all checkbox in the cart. Checking it first calls
 * car.uncheckOthers(item) and then marks every goods row of this shop as checked. Unchecking
 * clears those rows.
 */
package com.dorrovo.moba.ui;

import android.widget.CompoundButton;

import com.dorrovo.moba.custom_control.CartItemView;

class CartItemCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Car car;
	final CartItemView item;
	
	CartItemCheckListener(Car car, CartItemView item) {
		this.car = car;
		this.item = item;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// In both branches the adapter is redrawn and updateTotal runs last, after the checked
		// flags have been changed.
		if (isChecked) {
			car.uncheckOthers(item);
			item.resultList.setEnabled(true);
			item.cartAdapter.setAllChecked(true);
			item.cartAdapter.notifyDataSetChanged();
			car.updateTotal();
		} else {
			item.resultList.setEnabled(true);
			item.cartAdapter.setAllChecked(false);
			item.cartAdapter.notifyDataSetChanged();
			car.updateTotal();
		}
		
	}

}
