/*
 * Runs an empty background step, then logs completion and stops both the pull-down refresh and the
 * load-more indicators on ProGoodsFragment's list.
 */
package com.dorrovo.moba.ui;

import android.content.Context;

import com.dorrovo.moba.async.ProgressAsyncTask;
import com.dorrovo.toolutil.LogUtil;

class RefreshTask extends
        ProgressAsyncTask {

    final ProGoodsFragment parentFragment;

    public RefreshTask(ProGoodsFragment fragment, Context context) {
        super(context);
        this.parentFragment = fragment;
    }

    public String emptyResult(String... params) {
        return "";
    }

    @Override
    public void onResult(Object result) {
        // The result is the empty string from emptyResult and is not used.
        this.onRefreshed((String) result);
    }

    public void onRefreshed(String result) {
        try {
            LogUtil.errorForClass(this.getClass(), "刷新完成");
            // Both indicators are stopped together because the task gets no sign of which gesture
            // started it. Any exception here is printed and ignored.
            this.parentFragment.listView.stopRefresh();
            this.parentFragment.listView.stopLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Object doInBackground(Object[] params) {
        return this.emptyResult((String[]) params);
    }
}
