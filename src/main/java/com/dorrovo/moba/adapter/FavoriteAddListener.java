/*
 * On an add-button click, passes the favourites row's item to the CartListener's onItemChanged.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

class FavoriteAddListener implements View.OnClickListener {
    final FavoriteAdapter owner;
    final int position;

    FavoriteAddListener(FavoriteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemChanged(owner.favorites.get(position));
    }
}
