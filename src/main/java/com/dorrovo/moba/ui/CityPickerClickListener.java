/*
 * Shows a PopWindowCity pop-up when the bound view is clicked. The pop-up is anchored to the
 * UpdateAddress screen's sildingFinishLayout view, at the bottom edge and centred horizontally.
 */
package com.dorrovo.moba.ui;

import android.view.Gravity;
import android.view.View;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.popaddress.PopWindowCity;

class CityPickerClickListener implements android.view.View.OnClickListener {

	final UpdateAddress address;


	CityPickerClickListener(UpdateAddress address) {
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		// UpdateAddress supplies both constructor arguments.
		PopWindowCity popWindow = new PopWindowCity(
				address, address);
		// Offsets of 0, 0 keep the pop-up flush with the bottom edge.
		popWindow.showAtLocation(
				(View) address.findViewById(R.id.sildingFinishLayout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}
}
