/*
 * Lowers the GoodsInfo quantity by one, marks the goods as in the cart, and mirrors the count into
 * the goods item and the label. It then submits the cart, or opens the login screen for a user id
 * of zero.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.TextView;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;

class DecreaseClickListener implements
        View.OnClickListener {

    final GoodsInfo activity;
    final TextView tvQuantity;

    DecreaseClickListener(GoodsInfo info, TextView view) {
        this.activity = info;
        this.tvQuantity = view;
    }

    @Override
    public void onClick(View view) {
        // The quantity stops at zero: a click at zero changes nothing, sends no request and leaves
        // inCart as it was.
        if (this.activity.quantity != 0) {
            --this.activity.quantity;
            this.activity.inCart = true;
            this.activity.goods.setQuantity("" + this.activity.quantity);
            this.tvQuantity.setText("" + this.activity.quantity);
            if (UpdateManager.getSingleton().getChecker(activity).getUserInfo().uid == 0L) {
                ActivityLauncher.openActivity(this.activity, LoginIn.class);
            } else {
                this.activity.submitCart();
            }
        }

    }
}
