/*
 * Opens the cart screen for a logged-in user and otherwise the login screen, treating a user id of
 * zero as not logged in.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;

class CartClickListener implements
        View.OnClickListener {

    final GoodsInfo activity;

    CartClickListener(GoodsInfo info) {
        this.activity = info;
    }

    @Override
    public void onClick(View view) {
        if (UpdateManager.getSingleton().getChecker(this.activity).getUserInfo().uid == 0L) {
            ActivityLauncher.openActivity(this.activity, LoginIn.class);
        } else {
            ActivityLauncher.openActivity(this.activity, Car.class);
        }

    }
}
