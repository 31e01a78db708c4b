/*
 * On a tap in the favourites list, copies the tapped entry's sid, gid, name, price and shop id
 * into a new GoodsItem and hands it to FavList.requestGoodsInfo.
 */
package com.dorrovo.moba.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dorrovo.moba.model.GoodsItem;

class FavListItemClickListener implements AdapterView.OnItemClickListener {
    final FavList favList;

    FavListItemClickListener(FavList favList) {
        this.favList = favList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row position indexes favList.goodsList directly, so the list's rows must be in the
        // same order as goodsList.
        GoodsItem goodsItem = new GoodsItem();

        goodsItem.setSid(favList.goodsList.get(position).getSid());
        goodsItem.setGid(favList.goodsList.get(position).getGid());
        goodsItem.setName(favList.goodsList.get(position).getName());
        goodsItem.setPrice(favList.goodsList.get(position).getPrice());
        goodsItem.setShopId(favList.goodsList.get(position).getShopId());
        favList.requestGoodsInfo(goodsItem);
    }
}
