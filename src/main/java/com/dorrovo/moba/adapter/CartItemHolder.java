/*
 * Holds the views of one CartAdapter row, kept as the row's tag for reuse.
 */
package com.dorrovo.moba.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CartItemHolder {
    final CartAdapter owner;
    ImageView productImage;
    TextView priceView;
    TextView specView;
    TextView decreaseButton;
    CheckBox checkBox;
    TextView countView;
    TextView nameView;
    /**
     * The row's current count, parsed in getView and changed by the plus and minus listeners.
     */
    int quantity = 0;
    TextView increaseButton;
    CartItemHolder(CartAdapter owner) {
        this.owner = owner;
    }
}
