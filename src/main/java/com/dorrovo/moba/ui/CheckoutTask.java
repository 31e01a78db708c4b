/*
 * Posts a checkout query on a background thread, then opens an order page for the checked shop
 * groups in the cart. doInBackground posts the XML string given as the first argument, URL-decodes
 * and logs the reply, and parses it into a ShopSummaryResponse. onResult goes on only if that
 * response passes the Car screen's check. It then reads the Car screen's item views together with
 * the checked states kept by their adapters.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.PayGoods;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.bean.ShopSummaryResponse;
import com.dorrovo.moba.custom_control.CartItemView;
import com.dorrovo.toolutil.ActivityLauncher;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;
import java.util.ArrayList;

class CheckoutTask extends ProgressAsyncTask {
    final Car car;

    public CheckoutTask(Car car, Context context) {
        super(context);
        this.car = car;
    }

    @Override
    public void onResult(Object o) {
        ShopSummaryResponse response = (ShopSummaryResponse) o;
        if (car.CheckResult(response)) {
            // Only the id and name of the returned shop are filled in, and only the id is used, to
            // choose which order page to open.
            ShopDetail curShop = new ShopDetail(new ShopInfoListResponse());
            curShop.id = response.getShopInfo().getId();
            curShop.name = response.getShopInfo().getName();

            int size = car.items.size();
            for (int i = 0; i < size; i++) {
                CartItemView cur = car.items.get(i);
                // A shop group produces an order only if its own check box is ticked. Within that
                // group, a goods item is included only if the adapter's checked state at the same
                // index is true.
                if (cur.checkBox.isChecked()) {
                    Intent intent = null;
                    PayGoods goods = new PayGoods();
                    goods.setShopId(cur.shopId);
                    goods.setShopName(cur.shopName);
                    ArrayList<GoodsItem> goodsItems = new ArrayList<GoodsItem>();
                    for (int j = 0; j < cur.checkedStates.size(); j++) {
                        if ((Boolean) cur.cartAdapter.getCheckedStates().get(j)) {
                            goodsItems.add((GoodsItem) cur.items.get(j));
                        }
                    }
                    goods.setGoods(goodsItems);

                    // goods of the current shop use their own order page
                    if (curShop.id.equals(cur.shopId)) {
                        intent = ActivityLauncher.createIntent(car,
                                WPayCurOrder.class);
                    } else {
                        intent = ActivityLauncher.createIntent(car,
                                WPayCur_ShopOrder.class);
                    }
                    // The shop id, shop name and chosen goods travel together as one Serializable
                    // PayGoods under the key INTENT_KEY_2PAYGOODS.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_KEY_2PAYGOODS",
                            goods);
                    intent.putExtras(bundle);
                    car.startActivity(intent);
                    car.finish();
                }
            }

        }
    }

    @Override
    public Object doInBackground(Object... objects) {
        String result = HttpUtil.postCompressed(
                "http://mall-server.example:80/api/HttpService", (String) objects[0]);
        // The reply is URL-decoded and logged in full under the Car screen's tag, then parsed as
        // XML from a stream.
        result = URLDecoder.decode(result);
        LogUtil.error(car.TAG, "onResponse>" + result);
        return ResponseXmlParser.parseSelfShopResponse(IoUtil.toStream(result));
    }
}
