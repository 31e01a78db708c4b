/*
 * Caches the name view of one ShopNameAdapter row.
 */
package com.dorrovo.moba.adapter;

import android.widget.TextView;

class ShopNameHolder
{

    final ShopNameAdapter owner;
    TextView nameView;

    ShopNameHolder(ShopNameAdapter adapter)
    {
        this.owner = adapter;
    }
}
