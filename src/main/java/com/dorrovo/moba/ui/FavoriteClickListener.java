/*
 * On click, builds a FavGoodsReq from the user id, the shop id and the id of the goods shown,
 * wraps it in a RequestMessage and posts the XML through a FavoriteTask.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.request.FavGoodsReq;
import com.dorrovo.moba.request.base.RequestMessage;

class FavoriteClickListener implements
        View.OnClickListener {

    final GoodsInfo activity;

    FavoriteClickListener(GoodsInfo info) {
        this.activity = info;
    }

    @Override
    public void onClick(View view) {
        // The uid is sent as text as it stands, with no login check here, so a zero id is sent
        // too.
        FavGoodsReq request = new FavGoodsReq("" + UpdateManager.getSingleton().getChecker(activity).getUserInfo().uid, activity.shopInfo.id, this.activity.goods.getId());
        RequestMessage message = new RequestMessage();
        message.setBody(request);
        message.buildMessage("FavGoodsReq");
        new FavoriteTask(activity, activity.mContext).execute(message.toXml());
    }
}
