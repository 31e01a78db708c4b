package com.dorrovo.moba.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.model.GoodsItem;

/**
 * Puts one more of the row's goods into the cart: the first one is an add, later ones change
 * the count.
 */
class GoodsAddListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final GoodsItemHolder holder;

    GoodsAddListener(GoodsAdapter adapter, GoodsItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.loggedIn()) {
            return;
        }
        GoodsItem item = (GoodsItem) adapter.goods.get(holder.position);
        int count = TextUtils.isEmpty(item.getCount()) ? 0 : Integer.parseInt(item.getCount());
        count++;
        item.setNum(count + "");
        holder.countView.setText(count + "");
        if (count == 1) {
            adapter.listener.onAddToCart(item);
        } else {
            adapter.listener.onItemChanged(item);
        }
    }
}
