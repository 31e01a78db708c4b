/*
 * Generic web page screen. It takes its title and url from intent extras, sets up a WebView with
 * JavaScript, multiple windows and a commandImpl bridge, and loads the url. The bridge and the
 * chrome and view clients all receive this activity. A file picked under request code 1 is
 * delivered to the pending uploadMessage callback.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class WebInfo extends BaseActivity implements CitySelectListener2{
	Dialog loginDialog;	
	private Handler handler = new Handler();
	private WebView webView;
	final Map maps = new HashMap();
	WebInfoChromeClient webChromeClient;
	WebInfoHolder jsBridge;
	private WebViewClient viewClient;
	private WebViewClient subViewClient;

	private String webUrl = "";
	CookieManager cookieManager = CookieManager.getInstance();
	String currentURL = "";
	String returnUrl = "";
	/**
	 * Pending web upload callback, answered once and cleared in onActivityResult.
	 */
	ValueCallback uploadMessage;
	
	/**
	 * Turns JavaScript and script-opened windows on, and turns saved passwords, form data and file
	 * access off. Wide pages are fitted to the screen. The bridge is exposed as commandImpl only
	 * when it is non-null.
	 */
	@SuppressLint("JavascriptInterface")
	private void initWebview(WebView webView, WebViewClient client,
			WebInfoChromeClient chromeClient, WebInfoHolder jsBridge) {
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings settings = webView.getSettings();

		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		settings.setSupportMultipleWindows(true);

		webView.setWebViewClient(client);

		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		if (jsBridge != null)
			webView.addJavascriptInterface(jsBridge, "commandImpl");

		webView.setWebChromeClient(chromeClient);
	}
	
	/**
	 * Only the main view client is installed; the sub client is built here alongside it.
	 */
	private void initWebViews(String url){
		webView = (WebView) this.findViewById(R.id.webView);
        jsBridge = new WebInfoHolder(this);
        webChromeClient = new WebInfoChromeClient(this);
		viewClient = new WebInfoViewClient(this);
		subViewClient = new WebInfoSubViewClient(this);
		initWebview(webView, viewClient, webChromeClient, jsBridge);
		webView.loadUrl(url);
		
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		// A cancelled pick or a missing intent sends null to the page; clearing the callback
		// afterwards prevents a second call.
		case 1:
			if (null == uploadMessage)
				return;
			Uri uri = null;
			if (intent != null && resultCode == RESULT_OK) {
				uri = intent.getData();
			}
			uploadMessage.onReceiveValue(uri);
			uploadMessage = null;
			break;
		}
	}

	@Override
	public void onCitySelectListener(String provinceCode, String cityCode, String areaCode) {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "WebInfo";
		setContentView(R.layout.webinfo);
		initSystemDialog();
		CustomTitleBar titleBar = (CustomTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new WebInfoFinishCallback(this));
		// A failure while setting the title is logged, and the page still loads.
		try {
			titleBar.setTitleByString(this.getIntent().getStringExtra("title"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Throws if the intent has no extras; the page address must be in the "url" extra.
		initWebViews(this.getIntent().getExtras().getString("url"));
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);

		return true;
	}
	@Override
	public void onRefresh() {
	
	}
	@Override
	public void onResume()
	{
		super.onResume();
		LogUtil.error(this.TAG, "onResume");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.v("WebViewUI", "onStop 执行了...");
	}


}
