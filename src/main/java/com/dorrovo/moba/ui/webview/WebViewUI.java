/*
 * Activity that shows a web page in a WebView under a custom title bar, loading the title and URL
 * passed in its intent extras. onCreate builds a JavaScript bridge, a chrome client and a page
 * client for two WebViews, but configures and loads only the main one. The back key, the options
 * menu and the ActivityFrame dialogs feed action ids into handleMessageAction, which loads a URL
 * or goes to the home screen and ends the process. onActivityResult hands picked or captured URIs
 * to filePathCallback.
 */
package com.dorrovo.moba.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bom2.nmwork.R;
import com.dorrovo.data.model.ValueHolder;
import com.dorrovo.moba.adapter.ShareAdapter;
import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ShareHelper;
import com.dorrovo.toolutil.ShareTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewUI extends ActivityFrame implements View.OnClickListener {
    /**
     * Cancelled by WebViewUIChromeClient.onCloseWindow; nothing in this class assigns it.
     */
    Dialog loadingDialog;
    /**
     * Read by action 1000, which loads its toString() as a URL, so it must be non-null by then.
     */
    Object pendingResult;

    /**
     * Passed to filePathCallback for request code 2 when the result is RESULT_OK.
     */
    Uri cameraUri;
    boolean keepAlive;
    WebView webView;
    private WebView secondWebView = null;
    WebViewUIChromeClient mainChromeClient;//加载进度工具类
    WebViewUIChromeClient secondaryChromeClient;//加载进度工具类
    ValueHolder shareContent;
    /**
     * Holds at most one pending callback; onActivityResult gives it one value and then clears it,
     * so it is never answered twice.
     */
    ValueCallback filePathCallback;//回调函数，用来确定传回值
    WebViewUIHolder mainJsBridge;
    WebViewUIHolder secondaryJsBridge;
    private String pendingUrl = "";
    private Handler uiHandler = new Handler();
    private boolean menuOpened;
    private WebViewClient defaultClient;
    private WebViewClient secondaryClient;
    /**
     * Four slots; onClick reads only the first.
     */
    private Button[] titleButtons = new Button[4];
    private int activeButton = 0;
    /**
     * Extra HTTP headers sent with loadUrlWithExtras and with action 3; starts empty.
     */
    final Map extraHeaders = new HashMap();
    /**
     * Whenever this contains mainGrids.dow, the back key shows the exit dialog instead of
     * navigating.
     */
    String currentPageUrl = "";
    private String lastTitle = "";//标题
    private String lastUrl = "";//当前请求页面
    private String lastReferrer = "";//上一页地址
    CookieManager cookieManager = CookieManager.getInstance();
    String currentUrl = "";
    /**
     * When non-empty, the back key loads this URL instead of going back in history.
     */
    private String returnUrl = "";//返回页地址
    private ResultCallback closeListener = new WebViewUIExitListener(this);
    private ResultCallback shareListener = new WebViewUIShareListener(this);
    String shareTitle = "";
    String shareText = "";
    String shareLink = "";

    /**
     * Applies the same settings to whichever WebView it is given: JavaScript on, no saved
     * passwords or form data, no file access, pop-up windows allowed, and zoom and wide viewport
     * off. The chrome client is set last.
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebView(WebView view, WebViewClient client, WebViewUIChromeClient chromeClient, WebViewUIHolder bridge) {
        view.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = view.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        view.setWebViewClient(client);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        // When a bridge is given, page script can reach it as the global object commandImpl; a
        // null bridge leaves that object undefined.
        if (bridge != null) {
            view.addJavascriptInterface(bridge, "commandImpl");
        }
        view.setWebChromeClient(chromeClient);
    }

    final void resetState() {

    }

    /**
     * Asks ShareHelper for the share targets available to this activity and offers them in the
     * share dialog.
     */
    final void showShareMenu() {
        ShareHelper helper = new ShareHelper();
        List<ShareTarget> targets = helper.getShareTargets(this);
        showShareDialog(this, targets);
    }

    @Override
    public void onFrameDestroyed() {
        webView = null;
    }

    @Override
    public void handleMessageAction(int actionId) {
        switch (actionId) {
            case 0:
                resetState();
                exitApp(this);
                break;
            case 3:
                webView.loadUrl(pendingUrl, extraHeaders);
                break;
            case 1000:
                loadUrlWithExtras(pendingResult.toString());
                break;
        }
    }

    /**
     * Destroys the WebView, starts the home screen as a new task, then ends the process with
     * System.exit. Any exception, such as a null webView after onFrameDestroyed, is only logged.
     */
    public void exitApp(Activity activity) {
        try {
            webView.destroy();
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(startMain);
            System.exit(0);
            activity.finish();
        } catch (Exception ex) {
            Log.e("Exit().e", ex.toString());
        }
    }

    /**
     * Shows the targets in a list dialog backed by ShareAdapter; a click goes to
     * ShareTargetClickListener with a new ShareHelper.
     */
    public void showShareDialog(Context context,List shareTargets) {
        ShareHelper helper = new ShareHelper();
        ShareAdapter adapter = new ShareAdapter(context, shareTargets);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter,new ShareTargetClickListener(this,shareTargets,helper));
        builder.setTitle("分享给好友");
        builder.show();
    }

    /**
     * Loads with extraHeaders only while the WebView is still set; used for returnUrl and for
     * action 1000.
     */
    public void loadUrlWithExtras(String url) {
        if (webView != null) {
            webView.loadUrl(url, extraHeaders);
        }
    }

    @Override
    public void dispatchMessage(int msgType) {

    }

    /**
     * OK goes through WebViewUIReloginListener to resetState and exitApp; Cancel only dismisses
     * the dialog.
     */
    public void showExitDialog(Context context,String title, String message,final boolean toIndex,final int index) {
        AlertDialog.Builder ibuilder = new AlertDialog.Builder(context);
        ibuilder.setIcon(android.R.drawable.ic_dialog_info);
        ibuilder.setTitle(title);
        ibuilder.setMessage(message);
        ibuilder.setPositiveButton("确定",new WebViewUIReloginListener(this));
        ibuilder.setNegativeButton("取消", new WebViewUICancelListener(this));
        ibuilder.create().show();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                if (this.filePathCallback != null) {
                    Uri uri = null;
                    if (intent != null && resultCode == RESULT_OK) {
                        uri = intent.getData();
                    }
                    this.filePathCallback.onReceiveValue(uri);
                    // Clearing the callback stops a later result from answering the same request
                    // again.
                    this.filePathCallback = null;
                    return;
                }
                return;
            case 2:
                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(resultCode == RESULT_OK ? this.cameraUri : null);
                    this.filePathCallback = null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            Button clicked = this.titleButtons[0];
        } catch (Exception ex) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, as the platform requires window features to be requested
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview);
        CustomTitleBar customTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        // Requires extras holding "title" and "url"; with no extras bundle, the next line throws.
        Bundle loadBundle = getIntent().getExtras();
        customTitleBar.setTitleByString(loadBundle.getString("title"));
        customTitleBar.setLeftButtonByImage(R.drawable.top_back);
        // Any result the title bar reports to its delegate finishes this activity.
        customTitleBar.setDelegate(new WebViewUIFinishListener(WebViewUI.this));

        this.webView = (WebView) findViewById(R.id.webView);
        this.secondWebView = (WebView) findViewById(R.id.webView2);

        this.mainJsBridge = new WebViewUIHolder(this);
        this.secondaryJsBridge = new WebViewUIHolder(this);

        this.mainChromeClient = new WebViewUIChromeClient(this);
        this.secondaryChromeClient = new WebViewUIChromeClient(this);

        this.defaultClient = new WebViewUIClient(this);
        this.secondaryClient = new WebViewUISecondaryClient(this);
        // Wires up the main WebView before the first load, so that page already has the clients
        // and the commandImpl bridge.
        configureWebView(webView, defaultClient, mainChromeClient, mainJsBridge);
        LogUtil.error("webview", "url>" + loadBundle.getString("url"));
        this.webView.loadUrl(loadBundle.getString("url"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add("重新登录");
        menu.add("退出");
        menu.add("刷新");
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        System.out.println("keyCode=" + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (this.currentPageUrl.contains("mainGrids.dow")) {
                    showExitDialog(this, "提示", "是否退出系统？", true, 0);
                } else if (!TextUtils.isEmpty(this.returnUrl) && keyCode == KeyEvent.KEYCODE_BACK) {//返回上一次地址
                    Log.v("onKeyDown is run", "returnUrlString");
                    loadUrlWithExtras(this.returnUrl);
                    // After returnUrl is loaded, the default back handling also runs, and its
                    // result is returned.
                    handled = super.onKeyDown(keyCode, event);
                } else {
                    Log.v("onKeyDown is run", "goBack");
                    if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
                        this.webView.goBack(); //goBack()表示返回WebView的上一页面
                        this.webView.invalidate();
                        handled = true;
                    } else {
                        // With no history left, the activity closes and false is returned.
                        finish();
                    }
                }
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (this.menuOpened) {
        }
        // Always true, so the options menu is allowed to open.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getTitle().equals("重新登录")) {
            //重新登录
            showAlertDialog(this, "提示", "重新登录？", false, 3);
        } else if (item.getTitle().equals("退出")) {
            showAlertDialog(this, "提示", "退出系统？", false, 0);
        } else if (item.getTitle().equals("刷新")) {
            this.webView.reload();//刷新当前页面
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v("WebViewUI", "onStop 执行了...");
    }


}
