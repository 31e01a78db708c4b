/*
 * Community tab that hosts a CustomWebView loading a fixed page. configureWebView applies the same
 * settings to any web view with a given client, chrome client and optional JavaScript bridge.
 * Separate popup clients and a popup bridge are created for pages the web view opens in new
 * windows. A file chosen in another activity comes back through onActivityResult to
 * filePathCallback. The share dialog lists ShareHelper's items, and the package-visible share,
 * pending and cookie fields are shared with the helper classes built with this activity.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.ShareAdapter;
import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.moba.webview.components.CustomWebView;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ShareHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tab_3Module extends BaseActivity implements OnClickListener {
    private CustomWebView webView;
    boolean fullScreen=false;
    private WebViewClient webClient, popupWebClient;
    Tab3ChromeClient chromeClient;
    Tab3Wrapper jsBridge;
    
    Tab3ChromeClient popupChromeClient;
    Tab3Wrapper popupJsBridge;
    
    /**
     * Pending file-chooser callback; onActivityResult delivers exactly one value to it and then
     * clears it.
     */
    ValueCallback filePathCallback;
    
    private String currentUrl = "";
    private Handler handler = new Handler();
    private boolean pageLoaded;
    
    private Button[] buttons = new Button[4];
    private int selectedIndex = 0;
    
    final Map extras = new HashMap();
    
    String pendingUrl = "";
    private String pendingTitle = "";
    private String pendingContent = "";
    private String pendingImage = "";
    
    Dialog shareDialog;

    private String shareText = "";
    String shareUrl = "";
    String shareTitle = "";
    String shareContent = "";
    
    CookieManager cookieManager = CookieManager.getInstance();
    String cookieHost = "";
    
    private ResultCallback resultCallback = new FinishCallback2(this);
    private ResultCallback popupResultCallback = new ShareDialogCallback(this);
    
    /**
     * Builds the share entries for this activity and shows them as a picker.
     */
    final void showShareDialog(){
    	ShareHelper helper = new ShareHelper();
    	List list =helper.getShareItems(this);
        showShareList(this, list);
	}
     /** 定义Web视图属性设置 */
    @SuppressLint("JavascriptInterface")
	private void configureWebView(WebView webView, WebViewClient webClient, 
			Tab3ChromeClient chromeClient, Tab3Wrapper jsBridge){
    	webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 设置滚动条的样式。值可以为0、SCROLLBARS_INSIDE_OVERLAY、SCROLLBARS_INSIDE_INSET、SCROLLBARS_OUTSIDE_OVERLAY或SCROLLBARS_OUTSIDE_INSET 
        /**定义Web视图属性设置 */
    	WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置 缓存模式 
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        
        webView.setWebViewClient(webClient);
        /**影响支持Web视图页面
         * 放大或缩小功能
         */
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
       
        if(null != jsBridge){
        	webView.addJavascriptInterface(jsBridge, "commandImpl");
        }
        webView.setWebChromeClient(chromeClient);
    }
    
    /**
     * The dialog adapter and ChoiceClickListener get the same list, so a clicked position maps to
     * the same share item.
     */
    public  void showShareList(Context context, List list) {
    	ShareHelper helper = new ShareHelper();
    	ShareAdapter shareAdapter= new ShareAdapter(context, list);
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setAdapter(shareAdapter, new ChoiceClickListener(this,list));
	    builder.setTitle("分享给好友");
	    builder.show();
    }

    @Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	switch(requestCode){
    	case 1:{
    		if(null != filePathCallback){
    			// A cancel or empty result delivers null; the WebView file chooser needs a value,
    			// even null, before it can open again.
    			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
    			filePathCallback.onReceiveValue(result);
    			filePathCallback = null;
    		}
    		break;}
		default:
			break;
    	}
    } 
    
    @Override
	public void onClick(View v) {
		try{
			Button button=this.buttons[0];
		}
		catch(Exception ex){
		}
		
	}
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    //设置显示用户指定窗口的功能。该功能只有Windows样式是有效的。
	    requestWindowFeature(Window.FEATURE_NO_TITLE);

	    setContentView(R.layout.tab_3_module);
	    this.webView = (CustomWebView) findViewById(R.id.webView);
	    jsBridge = new Tab3Wrapper(this);
	    popupJsBridge =new Tab3Wrapper(this);
	    
	    chromeClient = new Tab3ChromeClient(this);
		popupChromeClient = new Tab3ChromeClient(this);
		
	    this.webClient = new WebClientImpl(this);
	    this.popupWebClient = new PopupWebClientImpl(this);
	    
	    /** 配置WebView属性 */
	    configureWebView(this.webView, webClient, chromeClient, jsBridge);
	    webView.loadUrl("http://app.example:80/shequ/shequ.html");
        TAG = "Tab_4Module";
	}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	
		super.onCreateOptionsMenu(menu);
				
		// Returning true lets the options menu be shown.
		return true;
	}
    
    
    @Override	
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (pageLoaded) {
		
		}

		return true;
	}

    
    @Override
	protected void onStop() {
		super.onStop();

		Log.v("WebViewUI", "onStop 执行了...");
		
	}
    
    @Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
        LogUtil.error("BaseActivity>>", "onRestoreInstanceState.class="+this);
		
	}
    
}
