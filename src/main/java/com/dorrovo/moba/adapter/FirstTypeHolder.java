/*
 * Holds the image, title and subtitle views of one FirstTypeAdapter row.
 */
package com.dorrovo.moba.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 *
 */
class FirstTypeHolder {
    final FirstTypeAdapter owner;
    TextView titleView;
    ImageView image;
    TextView subtitleView;

    FirstTypeHolder(FirstTypeAdapter owner) {
        this.owner = owner;
    }
}
