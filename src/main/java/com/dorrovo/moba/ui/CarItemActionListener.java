/*
 * Reacts to changes in a cart row. An emptied quantity sends a delete request, and any other
 * quantity sends an update request. Both paths, like a check toggle, make the Car screen recompute
 * its total. Each request is wrapped in a RequestMessage, turned into XML and posted by a
 * background task built from the LoadCarListTask's car and context.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;

import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.request.DelCarReq;
import com.dorrovo.moba.request.UpdateCarReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class CarItemActionListener implements CartListener {
    final LoadCarListTask loadTask;

    CarItemActionListener(LoadCarListTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onAddToCart(Object o) {

    }

    @Override
    public void onItemChanged(Object o) {
        GoodsItem item = (GoodsItem) o;
        // An empty or "0" quantity counts as removal: num "0" goes to DelCarReq, while "3" goes to
        // UpdateCarReq carrying "3".
        if (TextUtils.isEmpty(item.getNum()) || item.getNum().equals("0")) {
            DelCarReq req = new DelCarReq(UpdateManager.getSingleton()
                    .getChecker(loadTask.car).getUserInfo().uid + "", item.getSid(),
                    item.getGid());
            RequestMessage mReq = new RequestMessage();
            mReq.setBody(req);
            mReq.buildMessage("DelCarReq");
            new DeleteCarTask(loadTask.car, loadTask.context)
                    .execute(mReq.toXml());
        } else {
            UpdateCarReq req = new UpdateCarReq(UpdateManager.getSingleton()
                    .getChecker(loadTask.car).getUserInfo().uid + "", item.getSid(),
                    item.getGid(), item.getNum() + "");
            RequestMessage mReq = new RequestMessage();
            mReq.setBody(req);
            mReq.buildMessage("UpdateCarReq");
            new UpdateCarTask(loadTask.car, loadTask.context).execute(mReq
                    .toXml());
        }
        // The total is recomputed at once, before the background request has returned.
        loadTask.car.updateTotal();
    }

    @Override
    public void onItemChecked(Object o) {
        loadTask.car.updateTotal();
    }
}
