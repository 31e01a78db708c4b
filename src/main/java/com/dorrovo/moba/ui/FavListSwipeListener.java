/*
 * Receives swipe start and end events for the favourites list and takes no action on either.
 */
package com.dorrovo.moba.ui;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class FavListSwipeListener implements SwipeMenuListView.OnSwipeListener {
    final FavList favList;

    FavListSwipeListener(FavList favList) {
        this.favList = favList;
    }

    @Override
    public void onSwipeStart(int position) {

    }

    @Override
    public void onSwipeEnd(int position) {
    }
}
