/*
 * Lowers a cart row's count by one on click. The new value goes to the row's count text, then to
 * the GoodsItem quantity, then to the CartListener's onItemChanged.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

import com.dorrovo.moba.model.GoodsItem;

class CartDecreaseListener implements View.OnClickListener {
    final CartAdapter adapter;
    final CartItemHolder holder;
    final int position;

    CartDecreaseListener(CartAdapter adapter, CartItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The count stops at 0: a click at 0 changes nothing and calls no listener.
        if (holder.quantity != 0) {
            holder.quantity--;
            holder.countView.setText(holder.quantity + "");
            ((GoodsItem) adapter.goods.get(position)).setQuantity(holder.quantity + "");
            adapter.listener.onItemChanged(adapter.goods.get(position));
        }
    }
}
