/*
 * Stores a favourites row's new checkbox state in checkedStates under its position. It then passes
 * the item to the CartListener's onItemChecked.
 */
package com.dorrovo.moba.adapter;

import android.widget.CompoundButton;

class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FavoriteAdapter owner;
    final int position;

    FavoriteCheckedListener(FavoriteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        owner.checkedStates.put(position, isChecked);
        owner.listener.onItemChecked(owner.favorites.get(position));
    }
}
