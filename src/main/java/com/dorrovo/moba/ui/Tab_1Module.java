/*
 * Shop home tab: a two-column grid of goods categories, an auto-scrolling ad banner, and four
 * activity images. onCreate shares the goodsItems list with the grid adapter and reads the goods
 * types cached on the main tab. If the network is down it stops after showing the error layout.
 * Otherwise it requests shop info when the types are missing, or rebuilds the grid and requests
 * ads and homepage info when they are present. Each request wraps a request bean in a
 * RequestMessage, serializes it to XML and runs it in a task built with this activity. showAds and
 * showActivities fill the banner and image buttons from responses, and onRestart repeats the
 * refresh.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bom2.nmwork.R;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.adapter.FirstTypeAdapter;
import com.dorrovo.moba.bean.GoodTypesResponse;
import com.dorrovo.moba.bean.AdItem;
import com.dorrovo.moba.bean.GoodsListResponse;
import com.dorrovo.moba.bean.OrderResponse;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.custom_control.viewflow.AdImageAdapter;
import com.dorrovo.moba.custom_control.viewflow.AutoScrollViewPager;
import com.dorrovo.moba.model.GoodsCategory;
import com.dorrovo.moba.request.GetGoodsFTypeRequest;
import com.dorrovo.moba.request.GetHpInfoRequest;
import com.dorrovo.moba.request.GetShopAdRequest;
import com.dorrovo.moba.request.GetShopInfoReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.toolutil.ActivityLauncher;
import com.dorrovo.toolutil.DeviceInfoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ToastUtil;
import com.loader.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

public class Tab_1Module extends BaseFragmentActivity implements OnClickListener{
	private GridView goodsGrid;
	
	private FirstTypeAdapter goodsAdapter;
	/**
	 * The adapter holds this same list instance, so refreshGoodsList clears and refills it in
	 * place instead of replacing it.
	 */
	private ArrayList goodsItems;
	
	/**
	 * Cached from the main tab; null means the shop's goods types are not loaded yet, which makes
	 * onCreate fetch shop info first.
	 */
	GoodTypesResponse goodsTypes;
	ShopDetail shopAdInfo;
	/**
	 * onClick dereferences this for the lottery and flash-sale images, so it must be set before
	 * either image can be clicked.
	 */
	OrderResponse activityInfo;
	
	MyApplication app;
	String shopId;
	/**自动滚动广告条的viewpager*/
	private AutoScrollViewPager bannerPager;
	LoadingHelper loadingHelper=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    logTag="Tab_1Module";
	    setContentView(R.layout.tab_1_module);
	    
	    this.initDialog();
	    
	    goodsGrid =(GridView)findViewById(R.id.resultList);
	    goodsGrid.setNumColumns(2);
	    this.goodsItems = new ArrayList();
	    goodsAdapter = new FirstTypeAdapter(this, goodsItems);
	    goodsGrid.setAdapter(goodsAdapter);
	    	    
	    app = (MyApplication)this.getApplication();
	    
	    this.goodsTypes = app.getMainTab().getShopGoodTypes();
	    
	    this.bindItemClick();
	        
	    // When offline, checkNetworkError shows the error layout and returns false, so nothing is
	    // requested and the grid stays empty until a retry.
	    if(!this.checkNetworkError()) return;
	    if(this.goodsTypes==null){
	    	// The shop id comes from stored preferences because the main tab has no goods types to
	    	// go on yet.
	    	shopId =AppConfig.limonStore.getString(AppConfig.shopIdKey, this);
	    	requestShopInfo(shopId);
	    }else{
	    	this.refreshGoodsList();
	    	
	    	// When goods types exist, the main tab's shop info is used directly, so it must not be
	    	// null here.
	    	this.requestShopAds(app.getMainTab().getShopInfo().id);
	    	this.requestHpInfo(app.getMainTab().getShopInfo().id);
	    }
	}

	@Override
	public void onRefresh() {
		try{
    		goodsTypes = app.getMainTab().getShopGoodTypes();
    		this.refreshGoodsList();
    		this.requestShopAds(app.getMainTab().getShopInfo().id);
			this.requestHpInfo(app.getMainTab().getShopInfo().id);
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
	}
	/**
	 * Sends the request named GetShopInfoReq for the given shop id; the task runs it
	 * asynchronously with this activity as its target.
	 */
	void requestShopInfo(String shopId){
		GetShopInfoReq request = new GetShopInfoReq();
		request.setSid(shopId);
		
		RequestMessage message = new RequestMessage();
		message.setBody(request);
		message.buildMessage("GetShopInfoReq");
		
		ShopInfoTask task = new ShopInfoTask(this,this);
		task.execute(message.toXml());
	}
	
	/**
	 * The numeric user id is turned into a string by concatenation with an empty string; onClick
	 * treats uid 0 as not logged in.
	 */
	final void requestGoodsTypes(String shopId){
		GetGoodsFTypeRequest request = new  GetGoodsFTypeRequest(
		    		""+UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, shopId);
		    
		RequestMessage message = new RequestMessage();
		message.setBody(request);
		message.buildMessage("GetGoodsFTypeReq");
		
		GoodsTypesTask task = new GoodsTypesTask(this,this);
		task.execute(message.toXml());
	}
	
	/**
	 * Maps a numeric category id to a fixed description: ids 77-81, 93-95, 99 and 100 have their
	 * own labels and any other id keeps the default. Integer.parseInt throws NumberFormatException
	 * on a non-numeric id, which refreshGoodsList catches.
	 */
	private String categoryName(String categoryId){
		String cname = "\u6a59\u679c\u81ea\u8425";
		switch(Integer.parseInt(categoryId)){
			case 77:
				cname = "\u7eff\u8272\u4ee3\u8868\u5065\u5eb7";
				break;
			case 78:
				cname = "\u5f97\u5229\u65af\u732a\u8089\u9171";
				break;
			case 79:
				cname = "\u767e\u5e74\u725b\u680f\u5c71";
				break;
			case 80:
				cname = "\u4e1c\u5317\u5927\u7c73\u9999";
				break;
			case 81:
				cname = "\u201c\u61d2\u201d\u8d35\u65cf\u5fc5\u5907";
				break;
			case 93:
				cname = "\u8fd9\u91cc\u6709\u5eb7\u5e08\u5085";
				break;
			case 94:
				cname = "\u65b0\u9c9c\u662f\u6700\u597d\u7684";
				break;
			case 95:
				cname = "\u4ffa\u4eec\u4e1c\u5317\u5927\u677f";
				break;
			case 99:
				cname = "\u751f\u6d3b\u540e\u52e4\u5904";
				break;
			case 100:
				cname = "\u98df\u4ee5\u5b89\u4e3a\u5148";
				break;
			default:
				break;
		}
		return cname;
	}
	
	/**
	 * 获取指定goodCategoryId的商品类型对应的图标icon
	 * @param goodTypeId
	 * @return 图标的资源id
	 */
	private int categoryIcon(String goodTypeId){
		// Ids 77-81, 93-95 and 99 get their own icons; every other id, including 100, keeps nm.
		int drawableid = R.drawable.nm;
		switch(Integer.parseInt(goodTypeId)){
		case 77:
			drawableid = R.drawable.gs;
			break;
		case 78:
			drawableid = R.drawable.tw;
			break;
		case 79:
			drawableid = R.drawable.js;
			break;
		case 80:
			drawableid = R.drawable.yl;
			break;
		case 81:
			drawableid = R.drawable.sp;
			break;
		case 93:
			drawableid = R.drawable.mb;
			break;
		case 94:
			drawableid = R.drawable.xf;
			break;
		case 95:
			drawableid = R.drawable.bql;
			break;
		case 99:
			drawableid = R.drawable.sh;
			break;
		}
		return drawableid;
	}
	/**
	 * Requests the shop's ad list under the name GetShopAdReq; the ad response is what showAds
	 * takes.
	 */
	final void requestShopAds(String shopid){
		GetShopAdRequest request = new GetShopAdRequest(shopid);
		RequestMessage message = new RequestMessage();
		message.setBody(request);
		message.buildMessage("GetShopAdReq");
		
		ShopAdTask task = new ShopAdTask(this,this);
		task.execute(message.toXml());
	}
	
	/**
	 * Requests homepage info for the current user and shop, with the user id converted to a string
	 * as in requestGoodsTypes.
	 */
	final void requestHpInfo(String shopid){
		GetHpInfoRequest request  = new  GetHpInfoRequest(
                ""+UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, shopid);
		
		RequestMessage message = new RequestMessage();
		message.setBody(request);
		message.buildMessage("GetHpInfoReq");

		HpInfoTask task = new HpInfoTask(this, this);
		task.execute(message.toXml());
	}
	
	/**
	 * 显示从服务端获取的商店的活动，如抽奖，抢购等
	 * @param message
	 * @return void
	 */
	void showActivities(final OrderResponse message){
		try {
			loadingHelper = new LoadingHelper(this);
			ImageView img1 = (ImageView) findViewById(R.id.iv_choujiang);
			ImageView img2 = (ImageView) findViewById(R.id.iv_qianggou);
			ImageView img3 = (ImageView) findViewById(R.id.iv_tuangou);
			ImageView img4 = (ImageView) findViewById(R.id.iv_gengduo);
			
			img1.setOnClickListener(this);
			img2.setOnClickListener(this);
			img3.setOnClickListener(this);
			img4.setOnClickListener(this);
		}catch (Exception ex) {
			
			ex.printStackTrace();
		}	
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = null;
		Bundle extras = null;
		int index = 0;
		switch (view.getId()) {
		case R.id.iv_choujiang:
			if(this.activityInfo.getOrderDetail()==null){
				break;
			}else{
				if(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid == 0){
					ActivityLauncher.openActivity(this,LoginIn.class);
				}else{
					intent = new Intent(this,WebGoodsInfo.class);
					extras = new Bundle();
					extras.putSerializable("INTENT_KEY_ShopInfo",  this.app.getMainTab().getShopInfo());
					intent.putExtras(extras);
					// The query string carries sid and uid, so the page receives both the shop and
					// the user.
					intent.putExtra("url", "http://app.example:80/portal/luck?sid="+
										app.getMainTab().getShopInfo().id+"&"+"uid="+
									UpdateManager.getSingleton().getChecker(this).getUserInfo().uid);
					intent.putExtra("flag", "0");
					intent.putExtra("title", "抽奖");
					startActivity(intent);
					}
			}
			break;
		case R.id.iv_qianggou:
			if(this.activityInfo.getOrderExtra()==null){
				break;
			}else{
				intent = new Intent(this, WebGoodsInfo.class);
				extras = new Bundle();
				extras.putSerializable("INTENT_KEY_ShopInfo", this.app.getMainTab().getShopInfo());
				intent.putExtras(extras);
				// The extra's name is used as the URL prefix as given, with "&uid=<uid>" appended.
				intent.putExtra("url", this.activityInfo.getOrderExtra().name+"&"+"uid="+
								UpdateManager.getSingleton().getChecker(this).getUserInfo().uid);
				startActivity(intent);
			}
			break;
		//点击团购显示提示信息
		case R.id.iv_tuangou:
			ToastUtil.showToast(this, "暂无团购");
			break;
		case R.id.iv_gengduo:
			intent = ActivityLauncher.createIntent(this, ShopGoods.class);
			Bundle bundle = new Bundle();
			
			bundle.putSerializable("INTENT_KEY_TGetShopGoodFTypesRsp", this.goodsTypes);
			bundle.putSerializable("INTENT_KEY_SHOPINFO", app.getMainTab().getShopInfo());

			// index is always 0 here, so ShopGoods opens on its first category.
			intent.putExtra("index", index);		
			intent.putExtras(bundle);
			// Request code 5 ties this launch to the handling in onActivityResult.
			startActivityForResult(intent, 5);
			break;
		}
	}
	
	/**
	 * 请求显示从服务端获取的广告图片
	 */
	void showAds(final GoodsListResponse message){
		try {
			if(message.getGoods().size() != 0){
				FrameLayout fl = (FrameLayout) findViewById(R.id.framelayout);
				fl.setVisibility(View.VISIBLE);
			}
			List<String> urls = new ArrayList<String>();
			String[] adStrings = new String[message.getGoods().size()];
			for (int i = 0;i < adStrings.length; i++) {
				// Every goods entry is cast to AdItem; a different type throws ClassCastException,
				// which the catch below prints.
				adStrings[i] = ((AdItem) message.getGoods().get(i)).price;
				urls.add(adStrings[i]);
			}
			bannerPager = (AutoScrollViewPager) findViewById(R.id.viewflow);
			AdImageAdapter viewFlowAdapter = new AdImageAdapter(this, urls, new AdClickListener(this, message));
			bannerPager.setAdapter(viewFlowAdapter);
			bannerPager.setOnPageChangeListener(new AdPageListener(this));
			bannerPager.setInterval(2000L);
			bannerPager.startAutoScroll();
			// start near the middle of the virtual page range, aligned to the first ad
			final int i = Integer.MAX_VALUE/2;
			// Subtracting the remainder lands on a multiple of the ad count, so the banner opens
			// on the first ad with room to scroll either way. For example, with 2 ads
			// Integer.MAX_VALUE/2 is 1073741823, its remainder is 1, and the current item becomes
			// 1073741822. With no ads this is a division by zero, caught below after auto-scroll
			// has already started.
			int count=(Integer.MAX_VALUE/2)%(urls.size());
			bannerPager.setCurrentItem(i-count);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void bindItemClick(){
		// Category taps go to a listener that holds this activity.
		OnItemClickListener listener = new GoodsItemClickListener2(this);
		
		this.goodsGrid.setOnItemClickListener(listener);
	}
	
	/**
	 * Returns true only when the network is available; offline it shows the error layout. The
	 * retry button gets its listener in both cases, and a missing view makes this return false.
	 */
	private boolean checkNetworkError(){
		boolean OK=false;
		try{
			RelativeLayout layout=(RelativeLayout)findViewById(R.id.err_layout);
			
			if (!DeviceInfoUtil.isNetworkAvailable(this)) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
				OK = true;
			}
			Button refreshButton=(Button)findViewById(R.id.err_button_refresh);
			refreshButton.setOnClickListener(new NetworkRetryListener(this,layout));
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return OK;
	}
	
	final void refreshGoodsList(){
    	try{
    		// Cleared first so repeated refreshes do not duplicate categories.
    		this.goodsItems.clear();
    		
    		int size = this.goodsTypes.getGoodTypes().size();
    		
    		for(int i=0; i<size; i++){
	    		GoodsCategory category = new GoodsCategory();
	    		category.setName(this.goodsTypes.getGoodTypes().get(i).name);
	    		category.setDescription(this.categoryName(this.goodsTypes.getGoodTypes().get(i).id));
	    		// Each category shows the server's name, the description from categoryName and the
	    		// icon from categoryIcon, all keyed by the same id.
	    		int drawableid = categoryIcon(this.goodsTypes.getGoodTypes().get(i).id);
	    		category.setIconId(drawableid);
	    		this.goodsItems.add(category);
    		}
    		
    		// Skipped if an exception stops the loop early, which leaves the list partly rebuilt
    		// without notifying the grid.
    		goodsAdapter.notifyDataSetChanged();
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.error("onActivityResult", "onActivityResult2");
		// Only request 5, the "more" page, is handled. Result code 0, which is also
		// RESULT_CANCELED and so covers a plain back press, switches the main tab to tab 0. Result
		// code 3 switches it to tab 3, and other codes are ignored.
		switch(requestCode){
			case 5:{
				switch(resultCode){
				case 0:{
					MainTab mainTab = app.getMainTab();
					mainTab.selectTab(0);
					break;
				}
				case 3:{
					MainTab mainTab = app.getMainTab();
					mainTab.selectTab(3);
					break;
				}
				default:
					break;
				}
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		this.onRefresh();
	}
}
