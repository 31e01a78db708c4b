/*
 * Abstract activity base that gives each screen a status-checking dialog, progress dialogs, soft
 * keyboard helpers, toasts and slide-in launches, and logs lifecycle steps under the subclass's
 * TAG. Subclasses set TAG and call initSystemDialog in onCreate before anything calls CheckResult.
 * sendMessage needs handler to be assigned by a subclass first.
 */
package com.dorrovo.moba.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.base.BaseResponse;
import com.dorrovo.moba.custom_control.InfoDialog;
import com.dorrovo.moba.custom_control.LoadingDialog;
import com.dorrovo.toolutil.LogUtil;

import org.json.JSONObject;

public abstract class BaseActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {
	protected Handler handler;

	String TAG = "";

	public InfoDialog systemDialog;

	/**
	 * Returns true unless the response is null or its code is "0": null shows a network message
	 * and "0" shows the server's message. Code "1" and any other value pass. If code is null, the
	 * exception is caught, an unknown-error message is shown and the result stays true.
	 */
	public boolean CheckResult(BaseResponse response) {
		boolean ifFit = true;
		if (response == null) {
			systemDialog.showMessage("请检查网络是否可用");
			ifFit = false;
		} else {
			try {
				if (response.code.equals("0")) {
					systemDialog.showMessage(response.message);
					ifFit = false;
				}
				// 成功操作
				else if (response.code.equals("1")) {
				}
			} catch (Exception e) {
				e.printStackTrace();
				systemDialog.showMessage("未知错误");
			}
		}
		return ifFit;
	}

	public void hideSoftInputFromWindow() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles instead of hiding, so if the keyboard is currently hidden the call can open
		// it; isActive only checks that an input method is active.
		if (imm.isActive())
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void hideSoftInputFromWindow(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard by the view's window token, so the view must be attached to a window.
		if (imm.isActive())
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

	}

	public void initSystemDialog() {
		// The dialog's button runs an ActivityExitListener bound to this activity; CheckResult
		// shows its messages through this instance.
		systemDialog = new InfoDialog(this, new ActivityExitListener(this));
		// 设置按钮回调的事件
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.error(TAG, "onDestroy>>");
		// Only requests a collection; the same request is made on each resume.
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.error(TAG, "onPause");
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		LogUtil.error(TAG, "onPostResume>>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtil.error(TAG, "onRestart>>");
	}

	@Override
	protected void onRestoreInstanceState(@SuppressWarnings("unused") Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogUtil.error("BaseActivity>>", "onRestoreInstanceState.class=" + this);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.error(TAG, "onResume");
		System.gc();
	}

	@Override
	protected
	void onSaveInstanceState(@SuppressWarnings("unused") Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.error("BaseActivity>>", "onSaveInstanceState.class=" + this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.error(TAG, "onStart>>");
		// mContext is already set when the instance is created; this assigns the same value again.
		mContext = this;
	}

	// 发送更新值
	public void sendMessage(JSONObject response, int what) {
		// Packs the JSON as obj and the code as what, then sends it to handler, which nothing in
		// this class assigns.
		final Message msg = new Message();
		msg.obj = response;
		msg.what = what;
		handler.sendMessage(msg);
	}

	/**
	 * Set to this while the instance is being constructed, so subclasses can use it in onCreate
	 * before onStart runs.
	 */
	public Context mContext = this;

	// //////////////////////////////直接初始化mHandler/////////////////////////
	private Handler mHandler = new Handler();
	private ProgressDialog progressDialog;
	public LoadingDialog progressBarDialog;

	/**
	 * Clears the field after dismissing, so a second call does nothing.
	 */
	public void closeDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Each call creates a new dialog that cannot be cancelled and replaces the field, so
	 * closeDialog dismisses only the most recent one.
	 */
	public void showDialog(String message) {
		progressDialog = new ProgressDialog(this);

		progressDialog.setMessage(message);

		progressDialog.setCancelable(false);

		progressDialog.show();
	}

	// 开启Activity显示输入框
	public void showSoftInputFromWindow(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, 0);
	}

	public void showToast(String mess) {
		Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * The context argument is used only to build the intent; the new screen slides in from the
	 * right while this one stays in place.
	 */
	public void startActivity(Context context, @SuppressWarnings("rawtypes") Class classReflectActivity) {
		final Intent intent = new Intent(context, classReflectActivity);
		startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	public void startActivity(Context context, @SuppressWarnings("rawtypes") Class classReflectActivity,
			boolean finishPreActivity) {
		final Intent intent = new Intent(context, classReflectActivity);
		startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
		// finish runs after the launch and transition, so the new screen is started before this
		// one closes.
		if (finishPreActivity) {
			finish();
		}
	}

	@Override
	public void onRefresh() {
	}

	private SwipeRefreshLayout mSwipeLayout;
}
