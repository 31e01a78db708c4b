/*
 * Fetches the cart list in the background and rebuilds the Car screen from it. doInBackground
 * posts the given XML, decodes and logs the reply, and parses it into a ListResponse. onResult
 * stores that on car.cartData and refreshes the empty view. If the check passes, it rebuilds the
 * item views, obtaining a view for each goods entry through findOrAddItemView, sets the initial
 * check states, attaches a CartAdapter to each view and recomputes the total. Item listeners and
 * the swipe menu are bound afterwards whether or not the check passed.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.adapter.CartAdapter;
import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.custom_control.CartItemView;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class LoadCarListTask extends ProgressAsyncTask {
    final Car car;

    public LoadCarListTask(Car car, Context context) {
        super(context);
        this.car = car;
    }

    @Override
    public void onResult(Object o) {
        car.cartData = (ListResponse) o;
        // The empty view is refreshed before the check, so it follows the stored response even
        // when the check fails.
        car.updateEmptyView();
        if (car.CheckResult(car.cartData)) {

            // The container and item list are cleared first, so a reload does not add rows on top
            // of those from an earlier load.
            car.goodsContainer.removeAllViews();
            car.items.clear();

            for (CarGoodsItem goods : car.cartData.getItems()) {

                CartItemView itemView = car.findOrAddItemView(goods);
                itemView.shopName = goods.shopName;
                itemView.shopId = goods.shopId;
                itemView.shopNameView.setText(itemView.shopName);

                GoodsItem item = new GoodsItem(goods.id, goods.unit, goods.name,
                        goods.price, goods.specifications, goods.imgUrl, goods.shopId);
                item.setLimitFlag(goods.isLimit);
                item.buyLimit = goods.limitNum;
                item.boughtCount = goods.buyNum;
                item.setNum(goods.count);
                itemView.items.add(item);

            }

            // i counts item views, not goods. With two views holding 2 and 3 goods, the first gets
            // its box ticked and states {0:true, 1:true}, and the second gets {0:false, 1:false,
            // 2:false}.
            int i = 0;

            // only the goods of the first shop start out checked
            for (CartItemView ci : car.items) {
                for (int j = 0; j < ci.items.size(); j++) {
                    if (i == 0) {
                        ci.checkBox.setChecked(true);
                        ci.checkedStates.put(j, true);
                    } else
                        ci.checkedStates.put(j, false);
                }
                i++;
                // Each adapter gets a CarItemActionListener tied to this task, so quantity and
                // check changes act through the task's car and context.
                ci.cartAdapter = new CartAdapter(context, ci.items,
                        new CarItemActionListener(this), ci.checkedStates);
                ci.resultList.setAdapter(ci.cartAdapter);
            }

            car.updateTotal();
        }
        car.bindItemListeners();
        car.bindSwipeMenu();
    }

    @Override
    public Object doInBackground(Object... objects) {
        String result = HttpUtil.postCompressed(
                "http://mall-server.example:80/api/HttpService", (String) objects[0]);
        result = URLDecoder.decode(result);
        LogUtil.error(car.TAG, "onResponse>" + result);
        return ResponseXmlParser.parseCarGoodsListResponse(IoUtil.toStream(result));
    }
}
