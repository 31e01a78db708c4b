/*
 * Raises a cart row's count by one on click unless the item's buy limit would be passed. The new
 * count is then written to the row text, the GoodsItem quantity and the CartListener.
 */
package com.dorrovo.moba.adapter;

import android.view.View;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.toolutil.ToastUtil;

class CartIncreaseListener implements View.OnClickListener {
    final CartAdapter adapter;
    final int position;
    final CartItemHolder holder;

    CartIncreaseListener(CartAdapter adapter, int position, CartItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The limit applies only when getLimitFlag is "0". Any exception in this check, such
            // as a null flag or a non-numeric number, is printed and the increment still goes
            // ahead.
            if (((GoodsItem) (adapter.goods).get(position)).getLimitFlag().equals("0")) {
                int buylimit = Integer.parseInt(((GoodsItem) (adapter.goods).get(position)).buyLimit);
                // Blocks once boughtCount plus the current count reaches buyLimit. With limit 5
                // and bought 3, a count of 2 gives 5 <= 5, so a toast shows and nothing changes. A
                // count of 1 gives 5 <= 4, so the count rises to 2.
                if (buylimit <= Integer.parseInt(((GoodsItem) (adapter.goods).get(position)).boughtCount) + holder.quantity) {
                    ToastUtil.showToast(adapter.context, "该商品限购" + buylimit + "个");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.quantity++;
        holder.countView.setText(holder.quantity + "");
        ((GoodsItem) (adapter.goods).get(position)).setQuantity(holder.quantity + "");
        adapter.listener.onItemChanged(adapter.goods.get(position));
    }
}
