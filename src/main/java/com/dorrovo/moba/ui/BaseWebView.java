/*
 * Base activity for pages shown in an embedded WebView. It sets up the view's settings, JavaScript
 * bridge and clients, and opens child pages for a result. It also turns camera or gallery images
 * into square cropped PNGs that go back to a page's file-upload callback. Photo upload takes two
 * activity results in order: request 1 or 2 sets `photoFile` and starts the crop. Request 3 writes
 * the cropped bitmap to that file and hands its Uri to `uploadCallback`. `needReload` drives both
 * the result code returned on back and a reload when the page resumes.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.LoadingDialog;
import com.dorrovo.moba.custom_control.MyWebView;
import com.dorrovo.moba.custom_control.SildingFinishLayout;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.PathUtil;
import com.dorrovo.toolutil.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NewApi")
public abstract class BaseWebView extends Activity implements SwipeRefreshLayout.OnRefreshListener {
	public String logTag = "BaseWebView";

	LoadingDialog loadingDialog;
	private Handler handler = new Handler();
	public MyWebView webView;
	/**
	 * When `needReload` is true, `onKeyDown` returns result 0 and `onPostResume` reloads the page.
	 */
	String currentUrl;
	File photoFile;
	private CustomTitleBar titleBar;
	public boolean needReload;
	WebViewClient webViewClient;
	/**
	 * Holds the WebView's pending file-chooser callback; it is set to null after each delivery, so
	 * one value is passed per request.
	 */
	ValueCallback uploadCallback;
	SwipeRefreshLayout swipeRefresh;
	/**
	 * Name of the photo file inside `PathUtil.getPhotoDir()`; requests 1 and 2 rebuild `photoFile`
	 * from it.
	 */
	String photoFileName="";

	public BaseWebView() {
		// The client is made once per activity and shared by every `openUrl` call.
		this.webViewClient = new BaseWebViewClient(this);
	}

	@SuppressLint("JavascriptInterface")
	private void configureWebView(WebView webView, WebViewClient webViewClient, BaseWebChromeClient webChromeClient, BaseWebViewHolder webViewHolder) {
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		// Saved passwords and form data are turned off and file access is blocked. JavaScript may
		// open windows, and multiple windows are allowed.
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		webView.setWebViewClient(webViewClient);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(false);
		if(null != webViewHolder){
			// Exposes the holder to page scripts as the global object `commandImpl`; it is skipped
			// when no holder is passed.
			webView.addJavascriptInterface(webViewHolder, "commandImpl");
		}
		webView.setWebChromeClient(webChromeClient);
	}

	final String stripParams(String url) {
		// Removes only the marker text and leaves any separators. For example,
		// "a?x=1&_target=blank" becomes "a?x=1&".
		return url.replace("_gobackrefresh=true", "").replace("_target=blank", "").replace("_target=self", "");
	}

	public abstract void openPage(String url, boolean backrefresh);

	public void initSwipeRefresh() {
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(android.R.color.holo_green_dark, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
	}
	

	public void launchPage(Context context, Class<?> cls, String url, boolean backrefresh) {
		Intent intent = new Intent(context, cls);
		// The child activity gets the URL and the back-refresh flag in these extras. It starts
		// with request code 4 and slides in from the right.
		intent.putExtra("Extras_INTENT_URL", url);
		intent.putExtra("gobackrefresh", backrefresh);
		startActivityForResult(intent, 4);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}

	public void startCrop(Uri uri) {
		// Asks the system crop activity for a 1:1 image of 200x200 pixels. Because "return-data"
		// is true, the bitmap comes back in the "data" extra of the result for request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	public void openUrl(String url) {
		// A new loading dialog, chrome client and JS holder are made on each call, while the view
		// and its client are reused.
		loadingDialog = new LoadingDialog(this);
		webView = (MyWebView) findViewById(R.id.webView);
		BaseWebChromeClient chromeClient = new BaseWebChromeClient(this);
		BaseWebViewHolder holder = new BaseWebViewHolder(this);
		configureWebView(webView, webViewClient, chromeClient, holder);
		webView.loadUrl(url);
	}

	public void initSlidingFinish() {
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new WebViewResultListener(this));
		// Swipe gestures are tracked on the WebView itself, so the sliding layout can close the
		// page.
		mSildingFinishLayout.setTouchView((MyWebView) findViewById(R.id.webView));
	}

	public void initTitleBar() {
		// Also binds pull-to-refresh, so the layout must contain `id_swipe_ly` as well as the
		// title bar.
		initSwipeRefresh();
		titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleByString("青禾生活管家");
		titleBar.setDefaultLeftButton();
		titleBar.setDelegate(new WebViewCloseListener(this));
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.error(logTag, "onActivityResult.requestCode>" + requestCode);
		LogUtil.error(logTag, "onActivityResult.resultCode>" + resultCode);
		switch (requestCode) {
		
		// Request 2 expects the camera to have written to `photoFileName`; the crop then starts
		// from that file's Uri.
		case 2:
			photoFile = new File(PathUtil.getPhotoDir(), photoFileName);
			startCrop(Uri.fromFile(photoFile));
			break;
		case 1:
			if (uploadCallback != null) {
				Uri uri = null;
				// A cancelled or empty pick leaves `uri` null, and the crop is still started with
				// it.
				if (data != null && resultCode == RESULT_OK) {
					uri = data.getData();
				}
				photoFile = new File(PathUtil.getPhotoDir(), photoFileName);
				startCrop(uri);
			}
			break;
		case 3:
			// Expects `uploadCallback` to be set. With no crop data, the page gets null so its
			// file chooser is released.
			if(null==data){
				uploadCallback.onReceiveValue(null);
				uploadCallback=null;
				break;
			}
			try {
				Bitmap bitmap = data.getParcelableExtra("data");
				FileOutputStream os;
				// Writes the cropped bitmap as a lossless PNG into `photoFile`, as set by request
				// 1 or 2.
				os = new FileOutputStream(photoFile);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
				uploadCallback.onReceiveValue(null);
				uploadCallback = null;
				break;
			}
			Uri uri = Uri.fromFile(photoFile);
			// The page receives the Uri of the saved file, not the bitmap.
			uploadCallback.onReceiveValue(uri);
			uploadCallback = null;
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Only the first back press is handled here; held-key repeats and other keys go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (needReload) {
				BaseWebView.this.setResult(0);
			} else {
				BaseWebView.this.setResult(1);
			}
			BaseWebView.this.finish();
			// The slide-out animation mirrors the slide-in used by `launchPage`.
			overridePendingTransition(0, R.anim.base_slide_right_out);
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		LogUtil.error(logTag, "onPostResume>>");
		if (needReload) {
			// Reloads on every resume while the flag is set, including returns from child pages.
			webView.reload();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.error(logTag, "onResume>>");
		
	}

	@Override
	public void onRefresh() {

	}

}
