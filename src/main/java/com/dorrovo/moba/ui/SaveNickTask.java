/*
 * Sends the nickname update in the background. If EditNick's check accepts the reply, it shows a
 * success toast, passes editNick.perInfo back to the calling screen and finishes. doInBackground
 * URL-encodes the request XML as UTF-8, posts it, URL-decodes and logs the reply, and parses it
 * with parseBaseResponse.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.moba.bean.DistrictResponse;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ResponseXmlParser;
import com.dorrovo.toolutil.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

class SaveNickTask extends ProgressAsyncTask {
    final EditNick editNick;

    public SaveNickTask(EditNick editNick, Context context) {
        super(context);
        this.editNick = editNick;
    }

    @Override
    public void onResult(Object o) {
        DistrictResponse rsp = (DistrictResponse) o;
        // A reply that fails the check leaves the screen open, so the user can edit and try again.
        if (editNick.CheckResult(rsp)) {
            ToastUtil.showToast(editNick, "修改成功");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // perInfo goes back under INTENT_KEY_TGetPerInfoRsp with result code 0. The result is
            // set before finish so that the calling activity receives it.
            bundle.putSerializable("INTENT_KEY_TGetPerInfoRsp",
                    editNick.perInfo);
            intent.putExtras(bundle);
            editNick.setResult(0, intent);
            editNick.finish();
        }
    }

    @Override
    public Object doInBackground(Object... objects) {
        String result;
        try {
            result = HttpUtil.postCompressed(
                    "http://mall-server.example:80/api/HttpService",
                    URLEncoder.encode((String) objects[0], "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        result = URLDecoder.decode(result);
        LogUtil.error(editNick.TAG, "onResponse>" + result);
        return ResponseXmlParser.parseBaseResponse(IoUtil.toStream(result));
    }
}
