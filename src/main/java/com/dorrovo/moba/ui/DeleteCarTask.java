/*
 * Posts a cart-delete request on a background thread. If the parsed reply passes the Car screen's
 * check, it shows a success toast and reloads the cart. The reload builds a GetCarGoodsReq from
 * the current user id and the screen's page and pageSize, wraps it in a RequestMessage, and hands
 * its XML to a new LoadCarListTask, which rebuilds the item views.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.NearShopResponse;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class DeleteCarTask extends ProgressAsyncTask {
    final Car car;

    public DeleteCarTask(Car car, Context context) {
        super(context);
        this.car = car;
    }

    @Override
    public void onResult(Object o) {
        NearShopResponse rsp = (NearShopResponse) o;
        if (car.CheckResult(rsp)) {
            car.showToast("删除成功");
            GetCarGoodsReq req = new GetCarGoodsReq(UpdateManager.getSingleton()
                    .getChecker(car).getUserInfo().uid + "", car.page + "",
                    car.pageSize + "");
            RequestMessage mReq = new RequestMessage();
            mReq.setBody(req);
            mReq.buildMessage("GetCarGoodsReq");
            new LoadCarListTask(car, context).execute(mReq.toXml());
        }
    }

    @Override
    public Object doInBackground(Object... objects) {
        String result = HttpUtil.postCompressed(
                "http://mall-server.example:80/api/HttpService", (String) objects[0]);
        result = URLDecoder.decode(result);
        LogUtil.error(car.TAG, "onResponse>" + result);
        // The decoded reply is parsed with parseDelCarResponse, and onResult treats that result as
        // a NearShopResponse.
        return ResponseXmlParser.parseDelCarResponse(IoUtil.toStream(result));
    }
}
