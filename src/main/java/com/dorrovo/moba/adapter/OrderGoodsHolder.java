/*
 * View holder for one OrderAdapter row; it caches the checkbox, image, three text views, minus and
 * plus buttons and quantity field, so rebinding skips findViewById.
 */
package com.dorrovo.moba.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

class OrderGoodsHolder
{

    final OrderAdapter owner;
    ImageView productImage;
    TextView nameView;
    TextView specView;
    TextView countView;
    Button decreaseButton;
    Button increaseButton;
    EditText quantityInput;
    CheckBox checkBox;


    OrderGoodsHolder(OrderAdapter adapter)
    {
        this.owner = adapter;
    }
}
