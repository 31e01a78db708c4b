package com.dorrovo.moba.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Views of one AddressAdapter row. The owner assigns every field.
 */
class CheckableItemHolder {
    final AddressAdapter owner;
    TextView priceView;
    CheckBox checkBox;
    TextView stockView;
    TextView quantityView;
    TextView nameView;

    CheckableItemHolder(AddressAdapter owner) {
        this.owner = owner;
    }
}
