/*
 * Lowers a cart row's count by one on click. The new value goes to the row text, then the
 * GoodsItem quantity, then the CartListener's onItemChanged.
 */
package com.dorrovo.moba.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.toolutil.ToastUtil;

class CurrentDecreaseListener implements View.OnClickListener {
    final CurrentCartAdapter owner;
    final int position;
    final CurrentCartHolder holder;

    CurrentDecreaseListener(CurrentCartAdapter owner, int position, CurrentCartHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An item whose locked flag is "1" gets a toast and no change. A null or empty flag lets
        // the click through, because TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(((GoodsItem) owner.cart.get(position)).getLockedFlag()) && ((GoodsItem) owner.cart.get(position)).getLockedFlag().equals("1")) {
            ToastUtil.showToast(owner.context, "限购商品，不允许修改数量");
            return;
        }
        // The count stops at 0, where a click changes nothing and calls no listener.
        if (holder.quantity != 0) {
            holder.quantity--;
            holder.countView.setText(holder.quantity + "");
            ((GoodsItem) owner.cart.get(position)).setQuantity(holder.quantity + "");
            owner.listener.onItemChanged(owner.cart.get(position));
        }
    }
}
