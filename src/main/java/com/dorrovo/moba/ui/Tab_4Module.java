/*
 * Shows the forum tab: a CustomWebView opened in onCreate at an entry address that carries the
 * stored user name as uid. The main tab's shared title bar is retitled by setTitleBar according to
 * which page the URL points at. Image uploads go through a picker dialog built by
 * createLoadingDialog. toFindPhoto then opens either a gallery chooser or the camera through
 * openCamera. onActivityResult matches the request code and hands the chosen file's Uri to the
 * waiting ValueCallback. The camera path keeps the photo name in picnameString between openCamera
 * and onActivityResult, so those two calls must pair up.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.moba.webview.components.CustomWebView;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.PathUtil;
import com.dorrovo.toolutil.BitmapSaver;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.LogUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Tab_4Module extends BaseActivity {
	
	CustomWebView mWebView;
	private Handler mHandler = new Handler();
	private WebViewClient webViewClient;
	WebChromeDialogClient myAndroidWebClient;
	Tab4Wrapper commandJavaScriptImpl;

	/**
	 * Request codes passed to startActivityForResult; onActivityResult uses them to decide whether
	 * mUploadMessage, uploadMsg or filePathsCallback receives the result.
	 */
	private static final int FILECHOOSER_RESULTCODE = 1;  
    /**
     * Single-file upload callback for the gallery and camera paths; it is set to null after each
     * delivery, and while it is null onActivityResult drops the result.
     */
    ValueCallback<Uri> mUploadMessage;
    
    private static final int CameraCHOOSER_RESULTCODE = 2;
    private static final int CameraCUT_RESULTCODE = 3;
    private static final int STARTINTENT_RESULTCODE = 4;
    private static final int FILECHOOSER_RESULTCODE2 = 5;
    private static final int FILECHOOSER_RESULTCODE3 = 6;
    
    String curUrl;
    CustomTitleBar titleBar;
    private boolean menuAvailable;
    
	  private ResultCallback delegate = new FinishClickListener2(this);
	  private ResultCallback shareDelagate = new NoOpAction(this);
	  Dialog loadingDialog;
	  Dialog loginDialog;
	  /**
	   * Name of the photo file most recently requested from the camera; onActivityResult reads it
	   * to find the captured image on disk.
	   */
	  String picnameString = "";
	  ValueCallback<Uri> uploadMsg;
	  ValueCallback<Uri[]> filePathsCallback;
	
	 @SuppressLint("JavascriptInterface")
	private void initWebview(WebView webView, WebViewClient client, WebChromeDialogClient chromeClient, Tab4Wrapper jsBridge) {
	        webView.setWebViewClient(client);
	        webView.setWebChromeClient(chromeClient);
	}
	 
	 private void openCamera() {
		  Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		  // The capture app writes into this directory, so it is created first, together with any
		  // missing parent directories.
		  File dir = new File(PathUtil.getDirPath());
			if (!dir.exists()) {
				dir.mkdirs();
			}
   		 // The yyyyMMddHHmmss pattern gives a 14-digit name to the second, so two captures within
   		 // the same second reuse one file.
   		 SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");       
		   Date curDate = new Date(System.currentTimeMillis());//获取当前时间       
		   picnameString= formatter.format(curDate)+".jpg";
		   File imageFile = new File(PathUtil.getDirPath(), picnameString);
		   // An empty target file is created ahead of the capture; a failure here is only printed,
		   // and the camera is still launched with the same Uri.
		   try {
			imageFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		   // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning
		   // a thumbnail, which is why the result branch reads the image from disk.
		   intent.putExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(imageFile));
		    startActivityForResult(intent, CameraCHOOSER_RESULTCODE);
	 }

	  Uri uri;
	  File outFile;

	  /**
	   * Set title bar
	   * 
	   * @param 	curUrl	current Url
	   * */
	  final void setTitleBar(final String curUrl) {
			// curUrl is stored before any check, so onPostResume can reapply the title later; a
			// null curUrl fails on equals inside the try and is only printed.
			try {
				this.curUrl = curUrl;
				LogUtil.error(TAG, "setTitleBar.url>" + curUrl);
				// The forum index and forum listing pages count as top level: the left button is
				// cleared with -1 and the right text is emptied, while every other URL gets the
				// home text on the right.
				if (curUrl.equals("http://forum.example:9200/bbs/forum.php")|| curUrl.contains("http://forum.example:9200/bbs/forum.php?mod=forumdisplay")) {
					titleBar.setTitleByString("圈子");
					titleBar.setLeftButtonByImage(-1);
					titleBar.setTitleTextViewRight("");
				} else {
					titleBar.setTitleTextViewRight("首页");
					// The checks run in order and the first match wins; a URL that matches none
					// keeps whatever title and left button were set before.
					if (curUrl.contains("forum.php?mod=viewthread")) {
						titleBar.setTitleByString("详情");
						titleBar.setLeftButtonByImage(R.drawable.top_back);
					} else if (curUrl.contains("action=reply")) {
						titleBar.setTitleByString("回帖");
						titleBar.setLeftButtonByImage(R.drawable.top_back);
					} else if (curUrl.contains("action=newthread")) {
						titleBar.setTitleByString("发帖");
						titleBar.setLeftButtonByImage(R.drawable.top_back);
					} else if (curUrl.contains("mod=space")) {
						titleBar.setTitleByString("个人中心");
						titleBar.setLeftButtonByImage(R.drawable.top_back);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	  }
	  
	  final Map maps = new HashMap<>();
	  CookieManager cookieManager = CookieManager.getInstance();
	  /**
	   * Sets the given cookie for the url and syncs the cookie store
	   * */
	  public static void synCookies(Context context, String url, String cookie) {
		  // Session cookies are dropped before the given cookie is set, and sync then flushes the
		  // store; createInstance has to run before CookieSyncManager.getInstance can be called.
		  CookieSyncManager.createInstance(context);  
		  CookieManager cookieManager = CookieManager.getInstance();  
		  cookieManager.setAcceptCookie(true);  
		  cookieManager.removeSessionCookie();
		  cookieManager.setCookie(url, cookie);
		  CookieSyncManager.getInstance().sync();
		}
	  String cookiestr = "";
	  
	  /**
	   * Index 1 opens a gallery chooser under FILECHOOSER_RESULTCODE and any other index opens the
	   * camera; the picker dialog is cancelled afterwards, so createLoadingDialog must have run
	   * first or loadingDialog is null.
	   */
	  final void toFindPhoto(int index) {
		  // 相册 
		   if (index == 1) {  
		        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE); 
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i,	"Image Browser"), FILECHOOSER_RESULTCODE);
			} else { // 相机
				openCamera();
		   }
	        loadingDialog.cancel();
	 }
	 public Dialog createLoadingDialog(Context context) {
		 View v = LayoutInflater.from(context).inflate(R.layout.menuitem_dialog, null);// 得到加载view
		 LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		 Button from_camera_button= (Button) v.findViewById(R.id.menu_1);
		 Button from_gallery_button= (Button) v.findViewById(R.id.menu_2);
		 Button cancel= (Button) v.findViewById(R.id.menu_3);
		 // Kept in loadingDialog so that toFindPhoto can close it after a choice is made.
		 loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		 
		 from_camera_button.setOnClickListener(new PhotoFromCameraClickListener(this));
		 from_gallery_button.setOnClickListener(new PhotoFromGalleryClickListener(this));
		 cancel.setOnClickListener(new UploadCancelListener(this));
		 
		 
		 // Not cancelable, so back presses and outside taps leave it open; it closes only through
		 // an explicit cancel or dismiss call.
		 loadingDialog.setCancelable(false);
		 // Width is two thirds of the screen width, e.g. 720 px on a screen 1080 px wide.
		 loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				 MyApplication.screenInfo.screenWidth* 2 / 3, LinearLayout.LayoutParams.MATCH_PARENT));
		 loadingDialog.show();
		 return loadingDialog;
	 }
	  
	    @SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
		@Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    	super.onActivityResult(requestCode, resultCode, intent);
	    	
	    	LogUtil.error(TAG, "onActivityResult.requestCode>" + requestCode);
	    	LogUtil.error(TAG, "onActivityResult.resultCode>" + resultCode);
	    	
	        switch (requestCode) {
	            case FILECHOOSER_RESULTCODE:  
	                // With no pending callback there is nothing to answer; a cancelled pick leaves
	                // result null.
	                if (null == mUploadMessage) return;  
	                Uri result=null;
	                if (intent != null && resultCode == RESULT_OK){
	                	result=intent.getData();
		      		}
	                LogUtil.error(TAG, "onActivityResult.FILECHOOSER_RESULTCODE.result>" + result);
	                // The content Uri is turned into a file path and back into a file Uri; if that
	                // throws, the callback still receives null so the page is not left waiting,
	                // and it is cleared either way.
	                try {
	                	Uri fileUri= Uri.fromFile(new File(IoUtil.getFilePath(result, this)));
	                	mUploadMessage.onReceiveValue(fileUri);
	                	mUploadMessage = null;
	                } catch (Exception e) {
	                	e.printStackTrace();
	                	mUploadMessage.onReceiveValue(null);
	                	mUploadMessage = null;
	                }
  			 break;
  			case FILECHOOSER_RESULTCODE2:
                // Answers the separate uploadMsg callback, passing null for a cancelled or empty
                // result; this callback is not cleared here.
                Uri result1 = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                Log.d(TAG, "Receive file chooser URL: " + result1);
                uploadMsg.onReceiveValue(result1);
                break;
	    		case CameraCHOOSER_RESULTCODE:
	    			LogUtil.error(TAG, "onActivityResult.FILECHOOSER_RESULTCODE.picnameString>" + picnameString);
	    			// A cancelled capture answers null; the empty file made by openCamera stays on
	    			// disk.
	    			if (null == mUploadMessage) return;
	    			if (resultCode != RESULT_OK) {
	    				mUploadMessage.onReceiveValue(null);
	    				mUploadMessage = null;
	    				break;
	    			}
	    			
	    			// Decoding at inSampleSize 2 halves each side, e.g. a 4000x3000 photo becomes
	    			// 2000x1500, and RGB_565 takes 2 bytes per pixel, so about 6 MB instead of 48
	    			// MB at full size in ARGB_8888.
	    			BitmapFactory.Options opts = new BitmapFactory.Options();
	    	         opts.inPreferredConfig = Bitmap.Config.RGB_565;    
	    	         opts.inPurgeable = true;    
	    	         opts.inInputShareable = true;   
	    	         opts.inSampleSize=2;
	    	        
	    	         Bitmap bmp = BitmapFactory.decodeFile(PathUtil.getDirPath()+"/"+picnameString,opts);
	    	         // The smaller image overwrites the original file at JPEG quality 80 before
	    	         // its Uri is handed to the page.
	    	         BitmapSaver.saveAsJpeg(bmp, PathUtil.getDirPath()+"/"+picnameString,80);  
				
				Uri fileUri= Uri.fromFile(new File(PathUtil.getDirPath(), picnameString));
  			    mUploadMessage.onReceiveValue(fileUri); 
  			  	mUploadMessage = null;
    			
	    		 break;
	    		case FILECHOOSER_RESULTCODE3:
                    // parseResult returns null for a non-OK result, so a cancel answers the array
                    // callback with null.
                    Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);                 
                    Log.d(TAG, "Receive file chooser URL: " + results);
                    filePathsCallback.onReceiveValue(results);
                    break;
	    		default:
				break;
	        
	        }  
	    }  

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	    
		setContentView(R.layout.tab_4_module);
		initSystemDialog();
		// Cleared so that the onPostResume that follows this first load does not load the page a
		// second time.
		AppConfig.debugMode = false;
		TAG = "Tab_4Module";
		mWebView = (CustomWebView) findViewById(R.id.webView);
		// The title bar belongs to the main tab container rather than to this layout, so the
		// changes made here affect a shared view.
		titleBar = ((MyApplication) MyApplication.getInstance()).getMainTab().titleBar;
		titleBar.setLeftButtonByImage(-1);
		titleBar.setTitleByString("圈子");
		titleBar.setDelegate(new BackClickListener(this));
		titleBar.setRightTextViewDelegate(new ForumClickListener(this));
		commandJavaScriptImpl = new Tab4Wrapper(this);
		myAndroidWebClient = new WebChromeDialogClient(this);
		webViewClient = new AndroidWebViewClient(this);
		initWebview(mWebView, webViewClient, myAndroidWebClient, commandJavaScriptImpl);
		AppConfig.limonStore.getString(AppConfig.bbsKey, this);
		// The entry page gets the stored user name as its uid query parameter; onPostResume builds
		// the same address when it reloads.
		String url = "http://forum.example:80/portal/tobbs?uid="+AppConfig.limonStore.getString(AppConfig.nameKey, this);
		LogUtil.error(TAG, "forbbs2>" + url);
		mWebView.loadUrl(url);
		
	}
 
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if(menuAvailable) {
		}
		return true;
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		LogUtil.error(TAG, "onPostResume>>");
		LogUtil.error(TAG, "onPostResume.url>" + curUrl);
		System.gc();
		// When AppConfig.debugMode has been set to true, the entry page is reloaded once and the
		// flag cleared; otherwise the shared title bar is reapplied from the last page seen, since
		// it may have been changed while this tab was away.
		if(AppConfig.debugMode) {
			String url = "http://forum.example:80/portal/tobbs?uid="+AppConfig.limonStore.getString(AppConfig.nameKey, this);
			LogUtil.error(TAG, "forbbs2>" + url);
			mWebView.loadUrl(url);
			AppConfig.debugMode = false;
		} else if (!TextUtils.isEmpty(curUrl)) {
			setTitleBar(curUrl);
		}
	}
	
}
