/*
 * Raises the GoodsInfo quantity by one, marks the goods as in the cart, and mirrors the count into
 * the goods item and its label. It then submits the cart, or opens the login screen for a user id
 * of zero.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.TextView;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;

class IncreaseClickListener implements
        View.OnClickListener {

    final TextView countView;
    final GoodsInfo activity;

    IncreaseClickListener(GoodsInfo info, TextView view) {
        this.activity = info;
        this.countView = view;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.quantity == 0) {
            this.activity.inCart = true;
        } else {
            this.activity.inCart = false;
        }

        this.activity.inCart = true;
        // There is no upper bound. The count is written back with a string prefix because the
        // goods item's setQuantity takes text.
        ++this.activity.quantity;
        this.activity.goods.setQuantity("" + this.activity.quantity);
        this.countView.setText("" + this.activity.quantity);
        if (UpdateManager.getSingleton().getChecker(activity).getUserInfo().uid == 0L) {
            ActivityLauncher.openActivity(this.activity, LoginIn.class);
        } else {
            this.activity.submitCart();
        }

    }
}
