/*
 * Goods-detail screen. It reads the shop, the goods and the goods-info objects from the launching
 * intent, wires the cart, add-to-cart, IM and plus buttons to listeners, and requests the cart
 * count. It then loads the "url" extra in a CustomWebView that exposes a JavaScript bridge named
 * commandImpl. OpCar, toIM and toBadgeView are entry points for the listeners and tasks that act
 * for this page. A receiver registered in onCreate and removed in onDestroy lets handleReceiver
 * finish the page on the IM kick-off action. File-chooser results go back to the pending web
 * upload callback.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.ShareAdapter;
import com.dorrovo.moba.bean.GoodsInfoResponse2;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.moba.webview.components.CustomWebView;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ShareHelper;
import com.jauker.widget.BadgeView;
import com.yuntongxun.ecdemo.common.ClientUserHolder;
import com.yuntongxun.ecdemo.core.ClientUser;
import com.yuntongxun.ecdemo.ui.ImConnectHelper;
import com.yuntongxun.ecsdk.ECInitParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebGoodsInfoNor extends BaseActivity implements CitySelectListener2{
	/**
	 * Request code that toFindPhoto starts the picker with and that onActivityResult matches.
	 */
	private final static int FILECHOOSER_RESULTCODE = 1;
	private final static int CameraCHOOSER_RESULTCODE = 2;
	private final static String TTAG = "WebGoodsInfoNor";
	Dialog loginDialog;
	
	private GoodsInfoResponse2 getGoodsInfoRsp;
	private GoodsItem tGoods;
	private ShopDetail shopInfo;
	BadgeView badgeView ;
	//listener
	private ConnectStateReceiver internalReceiver;
	private WebViewClient webViewClient_sub;
	private WebViewClient webViewClient;
	GoodsProgressChromeClient myAndroidWebClient ;
	GoodsProgressChromeClient myAndroidWebClient_sub ;
	GoodsNorHolder commandJavaScriptImpl;
	GoodsNorHolder commandJavaScriptImpl_sub ;
	private CustomWebView mWebView;
	private String webUrlString = "";
	private Handler mHandler = new Handler();
	Object object;
	private Button[] buttons = new Button[4];
	private boolean menuAvailable;
	/**
	 * Header map handed to loadUrl whenever loadURL is called.
	 */
	final Map maps = new HashMap();
	private ImageView iv_im;
	String currentURL = "";
	CookieManager cookieManager = CookieManager.getInstance();

	String cookiestr = "";
	private String returnUrlString = "";
	String picnameString = "";
	private ImageView iv_gouwuche;
	private TextView tv_addcar;
	/**
	 * Pending web file-upload callback; onActivityResult delivers the picked Uri or null to it,
	 * then clears it so it fires once.
	 */
	ValueCallback mUploadMessage;
	Uri uri ;
	

	private void initViews() {
		// getExtras() returns null when the intent has no extras, so this line throws unless the
		// screen is started with them.
		shopInfo = (ShopDetail) this.getIntent().getExtras().getSerializable("INTENT_KEY_ShopInfo");
		this.tv_addcar = (TextView) this.findViewById(R.id.tv_addcar);
		iv_im = (ImageView) findViewById(R.id.iv_im);
		badgeView = new BadgeView(this);
		this.iv_gouwuche = (ImageView) this.findViewById(R.id.iv_gouwuche);
		TextView tv_num = (TextView) this.findViewById(R.id.textView2);
		
		TextView tv_jia = (TextView) this.findViewById(R.id.button_jia);
		TextView tv_jian = (TextView) this.findViewById(R.id.button_jian);
		
		// Every listener gets this activity and works through its package-level methods.
		iv_gouwuche.setOnClickListener(new LoginOrCarClickListener(this));
		tv_jia.setOnClickListener(new CheckLoginCarClickListener(this));
		tv_addcar.setOnClickListener(new OpenCarClickListener(this));
		iv_im.setOnClickListener(new ToImClickListener(this));
	}

	

	/**
	 * Adds one unit of the current goods to the cart: the quantity is fixed at "1" and the price
	 * comes from tGoods. shopInfo and tGoods must already be set, which onCreate does before any
	 * click can arrive.
	 */
	final void OpCar() {
		
		AddCarReq carReq = new AddCarReq(UpdateManager.getSingleton()
				.getChecker(this).getUserInfo().uid + "",
				shopInfo.id,tGoods.getGoodsId(),"1",tGoods.getPrice());
		
		RequestMessage message = new RequestMessage();
		message.setBody(carReq);
		message.buildMessage("AddCarReq");
		// The request XML goes to an AddToCartTask3 bound to this activity and its context.
		AddToCartTask3 addCarTask = new AddToCartTask3(WebGoodsInfoNor.this, mContext);
		addCarTask.execute(message.toXml());
	}
	
	/**
	 * Creates the bridge and the chrome and view clients, all bound to this activity, then applies
	 * the settings and loads url. The webView id must exist in the layout set in onCreate.
	 */
	private void initWebViews(String url){
		mWebView = (CustomWebView) this.findViewById(R.id.webView);
		
        commandJavaScriptImpl = new GoodsNorHolder(this);
        myAndroidWebClient = new GoodsProgressChromeClient(this);
		
		// main
		webViewClient = new MainWebViewClient2(this);
		// sub
		webViewClient_sub = new SubWebViewClient2(this);
		

		initWebview(mWebView, webViewClient, myAndroidWebClient, commandJavaScriptImpl);


		mWebView.loadUrl(url);
		
	}


	/**
	 * Turns JavaScript and script-opened windows on, and turns saved passwords, form data and file
	 * access off. Wide pages are fitted to the screen. The bridge is added as commandImpl only
	 * when it is non-null.
	 */
	@SuppressLint("JavascriptInterface")
	private void initWebview(WebView webView, WebViewClient client,
			GoodsProgressChromeClient chromeClient, GoodsNorHolder jsBridge) {
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings settings = webView.getSettings();

		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// With multiple windows on, a page's window.open goes to the chrome client's
		// onCreateWindow instead of loading in place.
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
	 * Sizes a window to the full screen below the visible frame's top. For example, a 1920 px tall
	 * screen with frame.top at 72 gives a height of 1848.
	 */
	private void setParams(WindowManager.LayoutParams params) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

		// fill the screen below the status bar
		params.height = dm.heightPixels - frame.top;
		params.width = dm.widthPixels;
	}
	

	/**
	 * Only FILECHOOSER_RESULTCODE launches the image chooser; any other code,
	 * CameraCHOOSER_RESULTCODE included, does nothing.
	 */
	private void toFindPhoto(int requestCode) {
		if (requestCode == FILECHOOSER_RESULTCODE) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			startActivityForResult(Intent.createChooser(i, "Image Browser"), FILECHOOSER_RESULTCODE);
		}
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case FILECHOOSER_RESULTCODE:
			// With no pending upload there is nothing to answer.
			if (null == mUploadMessage)
				return;
			Uri uri = null;
			if (intent != null && resultCode == RESULT_OK) {
				uri = intent.getData();
			}
			// A cancelled or empty pick passes null. Clearing the callback afterwards stops a
			// second delivery.
			mUploadMessage.onReceiveValue(uri);
			mUploadMessage = null;
			break;
		}
	}

	
	
	/**
	 * Stores a ClientUser for uid, carrying the app key, token and normal auth type from
	 * resources, in ClientUserHolder first. Only then does it start a forced IM login.
	 */
	final void toIM(String uid) {
		String appKey = this.getResources().getString(R.string.login_prompt_appkey);
		String token = this.getResources().getString(R.string.login_prompt_token);
		
		ClientUser user = new ClientUser(uid);
		user.setAppKey(appKey);
		user.setAppToken(token);
		user.setLoginAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
		ClientUserHolder.setClientUser(user);
		ImConnectHelper.login(WebGoodsInfoNor.this, ECInitParams.LoginMode.FORCE_LOGIN);
	
	}
	
	
	private void toShare() {
		ShareHelper helper = new ShareHelper();

		final List sharelist = helper.getShareList(this);

		showShareDialog(this, sharelist);
	}
	

	/**
	 * Only the kick-off action closes the page; any other action, including the registered connect
	 * action, is ignored here.
	 */
	protected void handleReceiver(Context context, Intent intent) {
		if (intent == null)
			return;

		String action = intent.getAction();

		// the IM account was kicked off, close the page
		if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(action)) {
			finish();
			return;
		}

	}
	
	
	/**
	 * Requests the user's cart goods with the fixed arguments "1" and "60". The XML goes to a
	 * CartCountTask that holds this activity.
	 */
	public void initCarCount()
	{
		GetCarGoodsReq carReq = new GetCarGoodsReq(UpdateManager.getSingleton()
				.getChecker(this).getUserInfo().uid + "",
				"1","60");
		
		RequestMessage message = new RequestMessage();
		message.setBody(carReq);
		message.buildMessage("GetCarGoodsReq");
		CartCountTask task = new CartCountTask(WebGoodsInfoNor.this,this);
		task.execute(message.toXml());
	}
	

	/**
	 * Does nothing until initWebViews has set mWebView.
	 */
	public void loadURL(String url) {
		if (mWebView != null)
			mWebView.loadUrl(url, maps);
	}


	@Override
	public void onCitySelectListener(String provinceCode, String cityCode, String areaCode) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Gives the base class this screen's log tag.
		TAG = TTAG;

		setContentView(R.layout.webgoodsinfo);
		initSystemDialog();

		CustomTitleBar titleBar = (CustomTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitleByString("商品详情");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new GoodsNorFinishCallback(this));

		// The three extras are read before initViews and initWebViews, so OpCar, which
		// dereferences shopInfo and tGoods, never sees them unset.
		shopInfo = (ShopDetail) this.getIntent().getExtras().getSerializable("INTENT_KEY_ShopInfo");
		getGoodsInfoRsp = (GoodsInfoResponse2) this.getIntent().getExtras().getSerializable("INTENT_KEY_TGetGoodsInfoRsp");
		tGoods = (GoodsItem) this.getIntent().getExtras().getSerializable("INTENT_KEY_TGoods");
		initViews();
		initCarCount();
		
		initWebViews(this.getIntent().getExtras().getString("url"));
		
		
		// registerReceiver also adds the kick-off action, so this receiver hears both actions.
		this.registerReceiver(new String[]{"com.yuntongxun.Intent_Action_SDK_CONNECT"});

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
	protected void onStop() {
		super.onStop();
		Log.v("WebViewUI", "onStop 执行了...");
	}

	/**
	 * Unregisters only when registerReceiver has created the receiver.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (internalReceiver != null)
			unregisterReceiver(internalReceiver);
	}


	/**
	 * A null array returns early and registers nothing, not even kick-off. Otherwise one receiver
	 * instance is created on first use and reused.
	 */
	protected final void registerReceiver(String[] actions) {
		if (null == actions) {
			return;
		}
		
		IntentFilter	filter = new IntentFilter();
		filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
		for (String action : actions)
		{
			filter.addAction(action);
		}
		
		if(internalReceiver == null) {
			internalReceiver = new ConnectStateReceiver(this);
		}
		registerReceiver(internalReceiver, filter);
	}
	
	
	/**
	 * Shows a titled list dialog of share targets. Taps go to ShopMenuClickListener with the same
	 * list, so a tapped index maps to an entry.
	 */
	public void showShareDialog(final Context context, final List shareList) {

		final ShareHelper helper = new ShareHelper();
		final ShareAdapter adapter = new ShareAdapter(context, shareList);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setAdapter(adapter, new ShopMenuClickListener(this,shareList));
		builder.setTitle("分享给好友");
		builder.show();
	}
	
	/**
	 * Parses num as the cart count: "3" shows 3 on the cart icon, "0" hides the badge, and a
	 * non-number hides it through the catch.
	 */
	public void toBadgeView(String num)
	{
		try {
			badgeView.setVisibility(View.VISIBLE);
			int count = Integer.parseInt(num);
			if (count==0) {
				badgeView.setVisibility(View.GONE);
			}
			badgeView.setTargetView(iv_gouwuche);
			badgeView.setBadgeCount(count);
			badgeView.setTextSize(9);
			badgeView.setBackgroundResource(R.drawable.tishi);
		} catch (Exception e) {
			badgeView.setVisibility(View.GONE);
		}
		
		
	}
	
	
}
