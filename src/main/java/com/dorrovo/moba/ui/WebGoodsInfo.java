/*
 * Shows a shop's goods detail page in a WebView and ties it to the native cart, order,
 * instant-messaging, sharing and photo-upload features. onCreate reads the title, flag, shop and
 * URL extras, builds the views, and exposes a WebGoodsInfoHolder to page scripts as "commandImpl".
 * Each network call wraps a request bean in a RequestMessage, serializes it to XML and hands it to
 * its own task class. getGoodNum reads cart counts from tGetCarGoodsRsp, and onResume asks for a
 * fresh cart count. For photo picking, toFindPhoto starts the gallery or camera, and
 * onActivityResult answers the pending mUploadMessage callback once and then clears it.
 */
package com.dorrovo.moba.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.moba.webview.components.CustomWebView;
import com.dorrovo.moba.adapter.ShareAdapter;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.PayGoods;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.listener.CitySelectListener2;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.GetShopGoodsBuyNumRequest;
import com.dorrovo.moba.request.GetUserOrderNumReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.PathUtil;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ShareHelper;
import com.jauker.widget.BadgeView;
import com.yuntongxun.ecdemo.core.ClientUser;
import com.yuntongxun.ecsdk.ECInitParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebGoodsInfo extends BaseActivity implements CitySelectListener2 {
	private String flag;
	BadgeView badgeView;
	private boolean menuAvailable;
	WebGoodsInfoHolder commandJavaScriptImpl;
	WebGoodsInfoHolder commandJavaScriptImpl_sub;
	private static final String TTAG = "WebGoodsInfo";
	private ImageView iv_gouwuche, iv_im;
	private TextView tv_addcar;
	private ShopDetail shopInfo;
	// 存放商品数量的表
	ListResponse tGetCarGoodsRsp;
	/**
	 * Created on the first registerReceiver call and reused after that; onDestroy unregisters it
	 * only when it exists.
	 */
	private SdkConnectReceiver internalReceiver;
	Object object;

	@Override
	public void onRefresh() {

	}

	/**
	 * 添加商品购物车
	 */
	final void OpCar(String goodsid, String num) {
		// 网络请求
		AddCarReq req = new AddCarReq(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				shopInfo.id, goodsid, "1", num);
		// buildMessage tags the body with its request type, and toXml gives the payload that the
		// task's execute receives.
		RequestMessage sendMsg = new RequestMessage();
		sendMsg.setBody(req);
		sendMsg.buildMessage("AddCarReq");

		WebGoodsAddCartTask task = new WebGoodsAddCartTask(this, mContext);
		task.execute(sendMsg.toXml());
	}

	/**
	 * Searches the cart items in order and returns the parsed count of the first item whose id
	 * matches. It returns 0 when no cart response is stored or nothing matches. For example, items
	 * ("a", "2") and ("b", "5") with goodsId "b" return 5. A non-numeric count makes parseInt
	 * throw NumberFormatException.
	 */
	final int getGoodNum(String goodsId) {
		int res = 0;
		if (tGetCarGoodsRsp != null) {
			int size = tGetCarGoodsRsp.getItems().size();
			for (int i = 0; i < size; i++) {
				CarGoodsItem carbean = (CarGoodsItem) tGetCarGoodsRsp
						.getItems().get(i);
				if (goodsId.equals(carbean.id)) {
					res = Integer.parseInt(carbean.count);
					break;
				}
			}
		}
		return res;
	}

	private void initViews() {
		tv_addcar = (TextView) findViewById(R.id.tv_addcar);
		// The add-to-cart text starts hidden.
		tv_addcar.setVisibility(View.INVISIBLE);
		badgeView = new BadgeView(this);
		iv_gouwuche = (ImageView) findViewById(R.id.iv_gouwuche);
		iv_im = (ImageView) findViewById(R.id.iv_im);
		TextView tv_goodName = (TextView) findViewById(R.id.textView2);
		TextView button_jia = (TextView) findViewById(R.id.button_jia);
		TextView button_jian = (TextView) findViewById(R.id.button_jian);
		iv_gouwuche.setOnClickListener(new WebGoodsCartClickListener(WebGoodsInfo.this));
		iv_im.setOnClickListener(new WebGoodsImClickListener(WebGoodsInfo.this));
		button_jia.setOnClickListener(new WebGoodsIdleClickListener(WebGoodsInfo.this));
		tv_addcar.setOnClickListener(new WebGoodsPlaceholderClickListener(WebGoodsInfo.this));
	}

	/**
	 * Must run after setContentView so that findViewById finds the WebView. The first load sends
	 * no extra headers, unlike loadURL, which passes maps.
	 */
	private void initWebViews(String url) {
		mWebView = (CustomWebView) findViewById(R.id.webView);
		commandJavaScriptImpl = new WebGoodsInfoHolder(this);
		myAndroidWebClient = new GoodsWebChromeClient(this);
		webViewClient = new WebGoodsWebViewClient(this);
		webViewClient_sub = new SubWebViewClient(this); 
		initWebview(mWebView, webViewClient, myAndroidWebClient,
				commandJavaScriptImpl); 
		
		mWebView.loadUrl(url);
	}

	/**
	 * Page scripts may open windows, and multiple windows are supported, so window requests go to
	 * chromeClient. Form data and passwords are not saved, and file access is off.
	 */
	@SuppressLint("JavascriptInterface")
	private void initWebview(WebView webView, WebViewClient client,
			GoodsWebChromeClient chromeClient,
			WebGoodsInfoHolder commandJavaScriptImpl) {

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSavePassword(false); 
		webSettings.setSaveFormData(false);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		webView.setWebViewClient(client);
		// 不支持缩放，启用内置缩放控件
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		// 设置打开网页时是全屏或者适应手机屏幕宽度来展示网页
		webSettings.setUseWideViewPort(true);
		// 设置打开网页时,显示适应屏幕高度的内容
		webSettings.setLoadWithOverviewMode(true);

		// The bridge is registered only when a holder is given; pages then call it as
		// window.commandImpl.
		if (commandJavaScriptImpl != null) {
			// 参数2是给暴露出去的java对象取名，参数1是暴露得java对象
			// 让javascript可以访问CommandImpl对象的方法
			webView.addJavascriptInterface(commandJavaScriptImpl, "commandImpl");
		}

		webView.setWebChromeClient(chromeClient);
	}

	Dialog loadingDialog;
	Dialog loginDialog;

	/**
	 * Despite its name, this shows a three-button picker: camera, gallery and cancel. The dialog
	 * is kept in loadingDialog, which toFindPhoto cancels later. Its width is two thirds of the
	 * screen width: 1080 pixels gives 720.
	 */
	public Dialog createLoadingDialog(Context context) {
		loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.menuitem_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		Button menu_1 = (Button) v.findViewById(R.id.menu_1);
		Button menu_2 = (Button) v.findViewById(R.id.menu_2);
		Button menu_3 = (Button) v.findViewById(R.id.menu_3);
		menu_1.setOnClickListener(new WebGoodsCameraClickListener(this));
		menu_2.setOnClickListener(new WebGoodsGalleryClickListener(this));
		menu_3.setOnClickListener(new WebGoodsLoadingCancelListener(this));
		// The back key cannot close it, so the dialog stays until a button closes it.
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				MyApplication.screenInfo.screenWidth*2/3, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		loadingDialog.show();

		return loadingDialog;
	}

	/**
	 * Finishes the activity only on the kick-off action. Any other action, including the SDK
	 * connect action registered in onCreate, is ignored here.
	 */
	protected void handleReceiver(Context context, Intent intent) {

		if (null == intent) {
			return;
		}
		String action = intent.getAction();
		if (!"com.yuntongxun.Intent_ACTION_KICK_OFF".equals(action)) {
			return;
		}
		finish();
	}

	/**
	 * A null array registers nothing. Otherwise the kick-off action is always added ahead of the
	 * given actions, and the same receiver instance is registered again on every call.
	 */
	protected final void registerReceiver(String[] actions) {
		if (actions == null) {
			return;
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");

		for (String action : actions) {
			intentFilter.addAction(action);
		}
		if (internalReceiver == null) {
			internalReceiver = new SdkConnectReceiver(this);
		}
		registerReceiver(internalReceiver, intentFilter);
	}

	Uri uri;
	File outFile;

	/**
	 * Request codes that onActivityResult switches on to tell the gallery, camera and crop results
	 * apart.
	 */
	private static final int FILECHOOSER_RESULTCODE = 1;
	private static final int CameraCHOOSER_RESULTCODE = 2;
	private static final int CameraCUT_RESULTCODE = 3;
	private static final int STARTINTENT_RESULTCODE = 4;

	public static final String IMAGE_UNSPECIFIED = "image/*";

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.error(TAG, "onActivityResult.requestCode>" + requestCode);
		LogUtil.error(TAG, "onActivityResult.resultCode>" + resultCode);
		// This local uri shadows the uri field, so that field is left unchanged.
		Uri uri;
		switch (requestCode) {
		case FILECHOOSER_RESULTCODE:
			// With no pending upload callback, a gallery result is dropped. A cancelled pick or a
			// result without data gives null.
			if (null == mUploadMessage)
				return;
			uri = null;
			if (data != null && resultCode == RESULT_OK) {
				uri = data.getData();
			}
			mUploadMessage.onReceiveValue(uri);
			mUploadMessage = null;
			break;
		case CameraCHOOSER_RESULTCODE:
			// Rebuilds the capture path from the picnameString that openCamera stored. A non-OK
			// result sends null, so the page's chooser is still answered.
			outFile = new File(PathUtil.getPhotoDir(), picnameString);
			uri = resultCode == RESULT_OK ? Uri.fromFile(outFile) : null;
			mUploadMessage.onReceiveValue(uri);
			mUploadMessage = null;
			break;
		// The crop result carries a bitmap in the "data" extra. It is written as a PNG at quality
		// 100 over outFile, so an earlier camera result must have set outFile.
		case CameraCUT_RESULTCODE:
			if (data == null) {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = null;
				return;
			} else {
				try {
					Bitmap bitmap = data.getParcelableExtra("data");
					FileOutputStream out = new FileOutputStream(outFile);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					// When writing fails, the callback gets null instead of a Uri, so the page is
					// not left waiting.
					mUploadMessage.onReceiveValue(null);
					mUploadMessage = null;
					break;
				}
				uri = Uri.fromFile(outFile);
				mUploadMessage.onReceiveValue(uri);
				mUploadMessage = null;
			}
			break;
		case STARTINTENT_RESULTCODE:
			// 处理第三方的操作
			break;
		default:
			break;
		}
	}

	/**
	 * The page's pending file-upload callback. Each image branch of onActivityResult hands it one
	 * Uri or null and then nulls it.
	 */
	ValueCallback mUploadMessage;
	CustomWebView mWebView;
	GoodsWebChromeClient myAndroidWebClient;
	GoodsWebChromeClient myAndroidWebClient_sub;
	private WebViewClient webViewClient;
	private WebViewClient webViewClient_sub;
	private String webUrlString = "";
	private Handler mHandler = new Handler();
	private Button[] buttons = new Button[4];

	/**
	 * Header map passed with each loadURL request.
	 */
	final Map maps = new HashMap();
	private String currentURL = "";
	CookieManager cookieManager = CookieManager.getInstance();
	String cookiestr = "";

	/**
	 * Does nothing until initWebViews has created the WebView.
	 */
	public void loadURL(String url) {
		if (mWebView != null) {
			mWebView.loadUrl(url, maps);
		}
	}

	private String returnUrlString = "";
	String picnameString = "";

	/**
	 * Makes the photo directory if it is missing and names the file from the current time as 14
	 * digits plus ".jpg". It then asks the camera to write the full-size image there. Two captures
	 * in the same second get the same name.
	 */
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(PathUtil.getPhotoDir());
		if (!file.exists())
			file.mkdirs();
		picnameString = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		// Kept in the field because onActivityResult rebuilds the same path from it.
		picnameString += ".jpg";
		File out = new File(PathUtil.getPhotoDir(), picnameString);
		try {
			out.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Uri uri = Uri.fromFile(out);

		// 获取拍照后未压缩的原图片，并保存在uri路径中
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, CameraCHOOSER_RESULTCODE);
	}

	@Override
	public void onCitySelectListener(String province, String city, String district) {

	}

	/**
	 * The height left below the status bar is the screen height minus the top of the visible
	 * frame: 1920 with a top of 72 gives 1848. The width is the full screen width.
	 */
	private void setParams(WindowManager.LayoutParams param) {
		// 获取屏幕的高、宽 。
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 计算状态栏高度。
		Rect frame = new Rect();
		this.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		param.height = dm.heightPixels - frame.top;

		param.width = dm.widthPixels;
	}


	
	/**
	 * A value of 1 opens a chooser over image content, and any other value opens the camera. It
	 * then cancels loadingDialog, so createLoadingDialog must have run first.
	 */
	final void toFindPhoto(int which) {
		if (which == 1) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			startActivityForResult(
					Intent.createChooser(i, "Image Browser"),
					FILECHOOSER_RESULTCODE);
		} else {
			openCamera();
		}
		loadingDialog.cancel();
	}

	/*--------------------- 获取各种类的数量  --------------------*/
	private void toGetShopGoodsBuyNum(String goodsid, String num) {
		// 网络请求
		GetShopGoodsBuyNumRequest req = new GetShopGoodsBuyNumRequest(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, goodsid, num);
		RequestMessage sendMsg = new RequestMessage();
		sendMsg.setBody(req);
		sendMsg.buildMessage("GetShopGoodsBuyNumReq");

		WebGoodsUpdateTask task = new WebGoodsUpdateTask(this, mContext);
		task.execute(sendMsg.toXml());
	}

	/**
	 * Asks for the current user's order count. The reply is handled by WebGoodsQueryTask.
	 */
	final void toGetUserOrderNumReq() {
		// 网络请求
		GetUserOrderNumReq req = new GetUserOrderNumReq(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid);
		RequestMessage sendMsg = new RequestMessage();
		sendMsg.setBody(req);
		sendMsg.buildMessage("GetUserOrderNumReq");

		WebGoodsQueryTask task = new WebGoodsQueryTask(this, mContext);
		task.execute(sendMsg.toXml());
	}

	/**
	 * Builds the messaging user from the given account id, with the app key and token from string
	 * resources and normal auth. It stores that user in the holder before the forced login,
	 * because the login uses the user it holds.
	 */
	final void toIM(String accountId) {
		String appKey = getResources().getString(R.string.login_prompt_appkey);
		String appToken = getResources().getString(R.string.login_prompt_token);
		ClientUser mCurUser = new ClientUser(accountId);
		mCurUser.setAppKey(appKey);
		mCurUser.setAppToken(appToken);
		mCurUser.setLoginAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
		com.yuntongxun.ecdemo.common.ClientUserHolder.setClientUser(mCurUser);
		com.yuntongxun.ecdemo.ui.ImConnectHelper.login(this, ECInitParams.LoginMode.FORCE_LOGIN);
	}

	/**
	 * Gets the share targets from ShareHelper and shows them in the picker dialog.
	 */
	private void toShare() {
		ShareHelper helper = new ShareHelper();
		List items = helper.getShareItems(this);
		showShareDialog(this, items);
	}

	/**
	 * 显示分享面板.
	 */
	public void showShareDialog(final Context context,
			final List items) {
		ShareHelper helper= new ShareHelper();
		final ShareAdapter adapter = new ShareAdapter(context, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setAdapter(adapter, new ShopChooserClickListener(this,items));
		builder.setTitle("分享给好友");
		builder.show();
	}

	/**
	 * 零元得情况下走掉订单提交页
	 * 
	 * @param goodId
	 *            商品ID
	 * @param goodsName
	 *            文儿
	 */
	final void zero2Order(String goodId, String picurl, String goodsName, String num,
			String price) {
		PayGoods payGoods = new PayGoods();
		payGoods.setShopId(shopInfo.id);
		payGoods.setShopName(shopInfo.name);
		payGoods.setType(1);
		List<GoodsItem> goodsItems = new ArrayList<GoodsItem>();
		GoodsItem item = new GoodsItem();
		item.setGoodsId(goodId);
		item.setBuyNum(num);
		item.setGoodsName(goodsName);
		item.setPicUrl("http://shop.example:80/files/" + picurl);
		item.setChecked("1");
		item.setPrice(price);
		item.setStatus("1");

		goodsItems.add(item);
		payGoods.setGoodsList(goodsItems);
		Intent intent = ActivityLauncher.createIntent(this,
				WPayCur_ShopOrder.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_2PAYGOODS", payGoods);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// TAG is set first so that later log calls use this activity's tag.
		TAG = TTAG;
		
		setContentView(R.layout.webgoodsinfo);
		initSystemDialog();
		CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleByString("商品详情");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new WebGoodsBackHandler(this));

		// A title extra replaces the default title. Errors here are only printed.
		try {
			String title = getIntent().getStringExtra("title");
			titleBar.setTitleByString(title);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// A flag of "0" hides the add-to-cart area. A missing flag throws
			// NullPointerException, which is caught, so the area stays visible.
			flag = getIntent().getStringExtra("flag");
			if (flag.equals("0")) {
				RelativeLayout rly_add = (RelativeLayout) findViewById(R.id.rly_add);
				rly_add.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Read before initViews and the web views because cart and order calls need shopInfo.
		// Missing extras throw here, and that is not caught.
		shopInfo = (ShopDetail) getIntent().getExtras().getSerializable(
				"INTENT_KEY_ShopInfo");
		initViews();

		Bundle bundle = getIntent().getExtras();
		String url = bundle.getString("url");
		initWebViews(url);

		registerReceiver(new String[] { "com.yuntongxun.Intent_Action_SDK_CONNECT" });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (internalReceiver != null)
			unregisterReceiver(internalReceiver);
	}

	/**
	 * Back first steps through the WebView history. With no history it finishes and returns false.
	 * Other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("keyCode=" + keyCode);
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Log.v("onKeyDown is run", "goBack");
			if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
				mWebView.goBack();
				mWebView.invalidate();
				handled = true;
			} else {
				this.finish();
				handled = false;
			}
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the cart badge each time the activity comes to the foreground, for example
		// after returning from the cart.
		initCarCount();
		LogUtil.error(TAG, "onResume");
	}

	/**
	 * Asks for the user's cart goods with the fixed arguments "1" and "60". CarGoodsCountTask gets
	 * this activity as both context and owner.
	 */
	public void initCarCount() {
		// 网络请求
		GetCarGoodsReq req = new GetCarGoodsReq(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, "1",
				"60");
		RequestMessage sendMsg = new RequestMessage();
		sendMsg.setBody(req);
		sendMsg.buildMessage("GetCarGoodsReq");

		CarGoodsCountTask task = new CarGoodsCountTask(this, this);
		task.execute(sendMsg.toXml());
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.v("WebViewUI", "onStop 执行了...");
	}

	/**
	 * Attaches the badge to the cart icon. "3" shows a badge with 3, "0" hides it, and a
	 * non-numeric value such as "abc" is caught and also hides it.
	 */
	public void toBadgeView(String num) {
		try {
			badgeView.setVisibility(View.VISIBLE);
			int count = Integer.parseInt(num);
			if (count == 0) {
				badgeView.setVisibility(View.GONE);
			}
			badgeView.setTargetView(iv_gouwuche);
			badgeView.setBadgeCount(count);
			badgeView.setTextSize(8);
		} catch (Exception e) {
			badgeView.setVisibility(View.GONE);
		}
	}
}
