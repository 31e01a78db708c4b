/*
 * Dialog callback for SelectCityFragment that dismisses the fragment's info dialog whether or not
 * the user confirmed.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.InfoDialogCallback;

class CityPickerCallback implements
        InfoDialogCallback {

    final SelectCityFragment fragment;

    CityPickerCallback(SelectCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean confirmed) {
        this.fragment.dialog.dismiss();
    }
}
