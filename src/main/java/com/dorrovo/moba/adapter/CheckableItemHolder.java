/*
 * Holds the name, phone, address, default-mark and checkbox views of one AddressAdapter row.
 */
package com.dorrovo.moba.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckableItemHolder {
    final AddressAdapter owner;
    TextView phoneView;
    CheckBox checkBox;
    TextView defaultMarkView;
    TextView addressView;
    TextView nameView;

    CheckableItemHolder(AddressAdapter owner) {
        this.owner = owner;
    }
}
