/*
 * Base for the module's AsyncTasks with Object parameter, progress and result types; it keeps the
 * Context given by the creating code.
 */
package com.yuntongxun.ecdemo.core;

import android.content.Context;
import android.os.AsyncTask;

public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
    protected final Context context;

    public BaseAsyncTask(Context context) {
        this.context = context;
    }
}
