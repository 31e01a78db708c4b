/*
 * Raises a cart row's count by one on click, unless the item is locked or its buy limit would be
 * passed. The new count is then written to the row text, the GoodsItem quantity and the
 * CartListener.
 */
package com.dorrovo.moba.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.toolutil.ToastUtil;

class CurrentIncreaseListener implements View.OnClickListener {
    final CurrentCartAdapter owner;
    final int position;
    final CurrentCartHolder holder;

    CurrentIncreaseListener(CurrentCartAdapter owner, int position, CurrentCartHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A locked flag of "1" only shows a toast; a null or empty flag counts as unlocked.
        if (!TextUtils.isEmpty(((GoodsItem) owner.cart.get(position)).getLockedFlag()) && ((GoodsItem) owner.cart.get(position)).getLockedFlag().equals("1")) {
            ToastUtil.showToast(owner.context, "限购商品，不允许修改数量");
        } else {
            try {
                // The limit applies only when getLimitFlag is "0". A null flag or non-numeric
                // count throws here, the exception is printed, and the increment still happens.
                if (((GoodsItem) owner.cart.get(position)).getLimitFlag().equals("0")) {
                    int buylimit = Integer.parseInt(((GoodsItem) owner.cart.get(position)).buyLimit);
                    // With limit 4 and bought 1, a count of 3 gives 4 <= 4, so a toast shows and
                    // nothing changes. A count of 2 gives 4 <= 3, so the count rises to 3.
                    if (buylimit <= Integer.parseInt(((GoodsItem) owner.cart.get(position)).boughtCount) + holder.quantity) {
                        ToastUtil.showToast(owner.context, "该商品限购" + buylimit + "个");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.quantity++;
            holder.countView.setText(holder.quantity + "");
            ((GoodsItem) owner.cart.get(position)).setQuantity(holder.quantity + "");
            owner.listener.onItemChanged(owner.cart.get(position));
        }
    }
}
