/*
 * Reacts only when its checkbox becomes checked: it calls setAllChecked(false) on the
 * AddressAdapter, marks its own position true and refreshes the list. Unchecking does nothing.
 */
package com.dorrovo.moba.adapter;

import android.widget.CompoundButton;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddressAdapter adapter;
    final int position;

    SelectAllCheckListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            adapter.setAllChecked(false);
            adapter.checkedStates.put(position, isChecked);
            adapter.notifyDataSetChanged();
        }
    }

}
