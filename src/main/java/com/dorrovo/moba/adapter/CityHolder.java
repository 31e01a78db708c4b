/*
 * Holds the text view of one CityAdapter row for reuse.
 */
package com.dorrovo.moba.adapter;

import android.widget.TextView;

class CityHolder {
    final CityAdapter owner;
    TextView cityView;

    CityHolder(CityAdapter owner) {
        this.owner = owner;
    }
}
