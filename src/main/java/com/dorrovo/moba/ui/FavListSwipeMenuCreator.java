/*
 * Builds each favourites row's swipe menu with one delete button. The button has a red-orange
 * background, the delete icon, and a width of 90 dp converted to pixels for the screen's density.
 * FavListMenuItemListener sees this button as menu index 0.
 */
package com.dorrovo.moba.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.bom2.nmwork.R;
import com.dorrovo.toolutil.DensityUtil;

class FavListSwipeMenuCreator implements SwipeMenuCreator {
    final FavList favList;

    FavListSwipeMenuCreator(FavList favList) {
        this.favList = favList;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem;
        // create "delete" item
        deleteItem = new SwipeMenuItem(favList.getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,0x25)));
        // set item width
        deleteItem.setWidth(DensityUtil.dpToPx(favList, 90.0F));
        // set a icon
        deleteItem.setIcon(R.drawable.ic_delete);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
