/*
 * View holder tied to a GoodsAdapter owner; it caches one row's images, text views, quantity input
 * and button, plus an int position.
 */
package com.dorrovo.moba.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsItemHolder
{

    final GoodsAdapter owner;
    ImageView badgeView;
    ImageView image;
    ImageView iconView;
    TextView titleView;
    TextView priceView;
    EditText quantityInput;
    Button actionButton;

    TextView countView;
    int position;

    GoodsItemHolder(GoodsAdapter adapter)
    {
        this.owner = adapter;
    }
}
