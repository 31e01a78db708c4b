/*
 * Posts a cart quantity update in the background. doInBackground URL-decodes and logs the reply
 * and parses it with parseUpdateCarResponse. onResult only runs the Car screen's result check on
 * the parsed reply.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.GoodsFTypeResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.net.URLDecoder;

class UpdateCarTask extends ProgressAsyncTask {
    final Car car;

    public UpdateCarTask(Car car, Context context) {
        super(context);
        this.car = car;
    }

    @Override
    public void onResult(Object result) {
        GoodsFTypeResponse response = (GoodsFTypeResponse) result;
        // CarItemActionListener already recomputed the total when it sent the request, so only
        // CheckResult acts on this reply.
        if (car.CheckResult(response)) {

        }
    }

    @Override
    public Object doInBackground(Object... objects) {
        String result = HttpUtil.postCompressed(
                "http://mall-server.example:80/api/HttpService", (String) objects[0]);
        result = URLDecoder.decode(result);
        LogUtil.error(car.TAG, "onResponse>" + result);
        return ResponseXmlParser.parseUpdateCarResponse(IoUtil.toStream(result));
    }
}
