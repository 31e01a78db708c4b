/*
 * Records a checkbox change for one row by putting the new value into the owning OrderAdapter's
 * checkedStates under that row's position, replacing any earlier value.
 */
package com.dorrovo.moba.adapter;

import android.widget.CompoundButton;

class OrderGoodsCheckedListener implements CompoundButton.OnCheckedChangeListener
{

    final OrderAdapter owner;
    final int position;

    OrderGoodsCheckedListener(OrderAdapter adapter, int i)
    {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.checkedStates.put(position,isChecked);
    }

}
