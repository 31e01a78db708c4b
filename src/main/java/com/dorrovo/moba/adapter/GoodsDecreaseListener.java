package com.dorrovo.moba.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.model.GoodsItem;

/**
 * Takes one of the row's goods out of the cart; the count never goes below 0, and at 0 the
 * listener deletes the line.
 */
class GoodsDecreaseListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final GoodsItemHolder holder;

    GoodsDecreaseListener(GoodsAdapter adapter, GoodsItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GoodsItem item = (GoodsItem) adapter.goods.get(holder.position);
        int count = TextUtils.isEmpty(item.getCount()) ? 0 : Integer.parseInt(item.getCount());
        if (count != 0 && adapter.loggedIn()) {
            count--;
            item.setNum(count + "");
            holder.countView.setText(count + "");
            adapter.listener.onItemChanged(item);
        }
    }
}
