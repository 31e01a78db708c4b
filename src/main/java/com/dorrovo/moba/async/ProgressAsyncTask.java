/*
 * Base for background tasks that show a LoadingDialog while they run: onPreExecute shows the
 * dialog, and it is dismissed after onResult in onPostExecute or in onCancelled. Aborting works
 * through progress: the worker publishes a ToolException, onProgressUpdate calls abortTask on the
 * main thread, and the cancelled flag keeps onResult from running. Passing false for showDialog
 * skips every dialog step.
 */
package com.dorrovo.moba.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dorrovo.moba.custom_control.LoadingDialog;
import com.dorrovo.toolutil.ToolException;

/**
 * AsyncTask的基类
 * 
 */
public abstract class ProgressAsyncTask extends AsyncTask {

	/**
	 * 上下文
	 */
	public Context context;
	/**
	 * 进度对话框
	 */
	private LoadingDialog progressDialog;
	/**
	 * 线程是否已经取消
	 */
	private boolean cancelled;
	/**
	 * Defaults to true, so the one-argument constructor always shows the dialog.
	 */
	private boolean showDialog = true;

	public ProgressAsyncTask(Context context) {
		this.context = context;
	}
	public ProgressAsyncTask(Context context,boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
	}
	

	
	/**
	 * 取消本次任务(如果主动取消),在线程(doInBackground)中主动调用抛出异常以立刻中断线程
	 * 
	 */
	protected void abortTask(ToolException... args) {
		this.cancelled = true;
		this.cancel(true);
	};

	/**
	 * 放入线程执行数据任务，需要主动捕捉ToolException异常并调用(abortTask)方法否则不能实现取消功能
	 */
	@Override
	public abstract Object doInBackground(Object... objects);

	/**
	 * 用于取消线程
	 */
	@Override
	public void onCancelled() {
		super.onCancelled();
		if(showDialog){
			progressDialog.dismiss();
		}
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
		if(cancelled){
			return;
		}else{
			onResult(object);
			if(showDialog){
				progressDialog.dismiss();
			}
			
		}
	
	}

	/**
	 * 运行前准备，显示提示对话框
	 */
	@Override
	public void onPreExecute() {
		super.onPreExecute();
		if(showDialog){
			// The dialog is created only here, so both dismiss calls rely on onPreExecute having
			// run with showDialog set.
			if(progressDialog == null){
				progressDialog = new LoadingDialog(context);
			}
			progressDialog.show();
		}
		
	}

	/**
	 * 取消本次任务(如果主动取消),在线程(doInBackground)中主动调用抛出异常以立刻中断线程
	 * 
	 */
	@Override
	protected void onProgressUpdate(Object[] values) {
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
