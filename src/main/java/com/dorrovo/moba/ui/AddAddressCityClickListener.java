/*
 * Opens the city picker for the address form on click. If the input method is active, it first
 * hides the soft keyboard. It then builds a PopWindowCity on the AddAddress screen and anchors it
 * at the bottom centre of the sliding layout.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.popaddress.PopWindowCity;

class AddAddressCityClickListener implements View.OnClickListener {
    final AddAddress addAddress;

    AddAddressCityClickListener(AddAddress addAddress) {
        this.addAddress = addAddress;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // Each click builds a new popup and stores it in addAddress.cityWindow, replacing the
        // earlier reference.
        addAddress.cityWindow = new PopWindowCity(addAddress, addAddress);
        // 显示窗口
        addAddress.cityWindow.showAtLocation((View) addAddress
                .findViewById(R.id.sildingFinishLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }
}
