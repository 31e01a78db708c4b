/*
 * Base for background tasks whose worker can abort itself: doInBackground publishes a
 * ToolException as progress, onProgressUpdate then runs abortTask on the main thread, and
 * abortTask sets the cancelled flag and cancels the task. onPostExecute hands the result to
 * onResult only when that flag is unset.
 */
package com.dorrovo.moba.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dorrovo.toolutil.ToolException;

public abstract class BaseAsyncTask extends AsyncTask {

	protected Context context;

	private boolean cancelled;

	public BaseAsyncTask(Context context) {
		this.context = context;
	}

	/**
	 * 取消本次任务(如果主动取消),在线程(doInBackground)中主动调用抛出异常以立刻中断线程
	 * 
	 * @param args
	 */
	protected void abortTask(ToolException... args) {
		// Set before cancel so that onPostExecute, if it still runs, skips onResult.
		cancelled = true;
		this.cancel(true);
		super.onProgressUpdate(args);
	};

	/**
	 * 放入线程执行数据任务，需要主动捕捉ToolException异常并调用(abortTask)方法否则不能实现取消功能
	 * 
	 * @param objects
	 * @return
	 */
	@Override
	public abstract Object doInBackground(Object... objects);

	/**
	 * 用于取消线程
	 */
	@Override
	public void onCancelled() {
		super.onCancelled();
	}

	/**
	 * 线程执行完毕，回到UI上
	 * 
	 * @param object
	 *            执行结果的对象
	 */
	@Override
	public void onPostExecute(Object object) {
		super.onPostExecute(object);
		if(cancelled)
			return;
		onResult(object);
	}

	/**
	 * 运行前准备
	 * 
	 */
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 收到进度中传来的异常时取消本次任务
	 * 
	 */
	@Override
	protected void onProgressUpdate(Object[] values) {
		// Every progress value is treated as an array of ToolException.
		abortTask((ToolException[]) values);
	}

	/**
	 * 线程执行完毕后回调的方法，放在主线程中，可以在此更新UI
	 * 
	 * @param result
	 *            执行结果的对象
	 */
	public abstract void onResult(Object result);

}
