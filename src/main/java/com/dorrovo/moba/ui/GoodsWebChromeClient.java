/*
 * Replaces the web view's JavaScript dialogs on the goods info page with native ones. Alerts go to
 * the page's system dialog. Confirm and prompt each open an AlertDialog whose separate listener
 * objects settle the JsResult: OK confirms, with the typed text for a prompt, and Cancel cancels.
 * Closing a window cancels the page's login dialog; the other overrides defer to the base class.
 */
package com.dorrovo.moba.ui;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

final class GoodsWebChromeClient extends WebChromeClient {
	final WebGoodsInfo goodsInfo;

	String pageTitle = "";

	GoodsWebChromeClient(WebGoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	public boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {

		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);

	}

	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
		System.out.println("onCloseWindow被调用了。。。");
		goodsInfo.loginDialog.cancel();
	}

	public void onRequestFocus(WebView view) {
		super.onRequestFocus(view);

	}

	public boolean onJsBeforeUnload(WebView view, String url, String message,
			JsResult result) {

		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {

		goodsInfo.systemDialog.showMessage(message);

		// The result is confirmed right after the message is shown, so the script continues
		// without waiting for the user to dismiss it.
		result.confirm();

		// Returning true tells the web view this client has handled the dialog and settled its
		// result.
		return true;
	}

	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
				.setTitle("对话框").setMessage(message)
				.setPositiveButton("确定", new JsConfirmClickListener(this, result))
				.setNeutralButton("取消", new JsCancelClickListener(this, result));
		// Cancelling the dialog by means other than a button still cancels the result, so the
		// script gets false.
		builder.setOnCancelListener(new JsCancelListener(this, result));
		// The key listener consumes every key, back included, so keys cannot close the confirm
		// dialog.
		builder.setOnKeyListener(new JsConfirmKeyListener(this));

		builder.create().show();

		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

		builder.setTitle("对话框").setMessage(message);

		final EditText input = new EditText(view.getContext());
		input.setSingleLine();
		// Pre-fills the single-line input with the default value supplied by the script.
		input.setText(defaultValue);

		builder.setView(input)
				.setPositiveButton("确定", new JsPromptConfirmClickListener(this, result, input))

				.setNeutralButton("取消", new JsPromptCancelClickListener(this, result));
		
		// Consumes every key in the same way as the confirm dialog's listener.
		builder.setOnKeyListener(new JsPromptKeyListener(this));

		builder.create().show();

		return true;
	}

}
