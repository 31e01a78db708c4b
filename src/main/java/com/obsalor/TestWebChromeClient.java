/*
 * Shows page-load progress in the activity's title and cancels the activity's dialog when a page
 * closes its window. The page's title is kept from onReceivedTitle and shown once progress reaches
 * 100. Alerts and new-window requests use the default behaviour.
 */
package com.obsalor;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class TestWebChromeClient extends WebChromeClient {
	final TestActivity activity;
	 /**
	  * Starts empty, so if no title arrives before loading finishes, the activity title is
	  * cleared.
	  */
	 String pageTitle = "";
	
	 TestWebChromeClient(TestActivity activity){
		 super();
		this.activity=activity;
	 }

        @Override
        public boolean onJsAlert(WebView view, String url,
                final String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        // 对于JS以window.open打的页面，必须有window.close的接口。接口的实现在这里
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            System.out.println("onCloseWindow被调用了。。。");
            // activity.dialog must be non-null here, or this call throws NullPointerException.
            activity.dialog.cancel();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            activity.setTitle("页面加载中，请稍候..." + progress + "%");
            // For example, at 40 the title reads the loading text plus "40%". At 100 that text is
            // set and then at once replaced by pageTitle.
            if (progress == 100) {
                activity.setTitle(pageTitle);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            pageTitle = title;
            super.onReceivedTitle(view, title);
        }

    }
