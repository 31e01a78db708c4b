/*
 * Holds the views of one CurrentCartAdapter row plus its count, reused through the view tag.
 */
package com.dorrovo.moba.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CurrentCartHolder {
    final CurrentCartAdapter owner;
    ImageView productImage;
    TextView priceView;
    TextView specView;
    TextView decreaseButton;
    CheckBox checkBox;
    TextView countView;
    TextView nameView;
    /**
     * The current count, set from the item's quantity in getView and changed by the plus and minus
     * listeners.
     */
    int quantity = 0;
    TextView increaseButton;

    CurrentCartHolder(CurrentCartAdapter owner) {
        this.owner = owner;
    }
}
