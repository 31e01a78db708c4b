/*
 * Holds the image, text, add-button and checkbox views of one FavoriteAdapter row for reuse.
 */
package com.dorrovo.moba.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class FavoriteHolder {
    final FavoriteAdapter owner;
    ImageView productImage;
    TextView priceView;
    TextView specView;
    Button addButton;
    CheckBox checkBox;
    TextView nameView;

    FavoriteHolder(FavoriteAdapter owner) {
        this.owner = owner;
    }
}
