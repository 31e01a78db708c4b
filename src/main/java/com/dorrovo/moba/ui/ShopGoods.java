/*
 * Shows a shop's goods split by goods type, with one tab per type in a scroll view and one
 * ViewPager page per type. The screen also has a cart badge, IM login and a goods search popup.
 * onCreate reads the types and the shop from intent extras, builds the tabs with initTabs and then
 * the pager with initPager, which needs the typeNames that initTabs fills. Tab clicks and page
 * changes go to listeners that are given this activity, while highlightTab and scrollToTab mark
 * and center a tab by its index. The cart goods are requested again in onResume and onChange, and
 * setCarBadgeCount takes a count string for the badge on carIcon.
 */
package com.dorrovo.moba.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.GoodsAdapter;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.custom_control.popSearch.PopSearchGoods;
import com.dorrovo.moba.listener.CitySelectListener;
import com.dorrovo.moba.bean.AdvertListResponse;
import com.dorrovo.moba.bean.GoodTypesResponse;
import com.dorrovo.moba.bean.GoodsInfo;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.prefs.UpdateManager;
import com.jauker.widget.BadgeView;
import com.xlist.view.XListView;
import com.yuntongxun.ecdemo.common.ClientUserHolder;
import com.yuntongxun.ecdemo.core.ClientUser;
import com.yuntongxun.ecdemo.ui.ImConnectHelper;
import com.yuntongxun.ecsdk.ECInitParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 按商店的商品分类填充顶部分类标签，并用ViewPager展示各分类的商品
 * */
public class ShopGoods extends BaseFragmentActivity implements CitySelectListener{

	private ShopPagerAdapter pagerAdapter;

	private LayoutInflater inflater;

	private ScrollView tabScrollView;

	ViewPager goodsPager;

	int tabCount;
	/**
	 * Cached height of the tab scroll view; 0 means not measured yet, so it is read again on each
	 * call until layout gives a non-zero value.
	 */
	private int scrollHeight = 0;

	private int halfScrollHeight = 0;

	GoodTypesResponse shopGoodFTypes;
	ShopDetail shopInfo;
	String[] typeNames;
	private SdkConnectReceiver2 kickOffReceiver;
	public ImageView carIcon;

	private LinearLayout leftLayout;

	private RelativeLayout homeLayout;
	private RelativeLayout myLayout;
	public ImageView imIcon;
	int currentTab=0;
	EditText searchEdit ;
	/**
	 * Pager fragments; onRestoreInstanceState casts its entries to ProGoodsFragment and pairs
	 * entry i with goods type i.
	 */
	List fragments =new ArrayList();
	PopSearchGoods searchPopup;
	ArrayList<GoodsItem> goodsItems;
	private TextView[] tabTexts;
	private View[] tabViews;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.error("ShopGoods>>", "onSaveInstanceState");
		// These keys must match the ones read back in onRestoreInstanceState.
		outState.putSerializable("TGetShopGoodFTypesRsp", shopGoodFTypes);
		outState.putSerializable("ShopInfo", shopInfo);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogUtil.error("ShopGoods>>", "onRestoreInstanceState");

		shopGoodFTypes = (GoodTypesResponse) savedInstanceState.getSerializable("TGetShopGoodFTypesRsp");
		shopInfo=(ShopDetail) savedInstanceState.getSerializable("ShopInfo");
		LogUtil.error("ShopGoods>>", "onRestoreInstanceState.ShopInfo>"+shopInfo.toString());
		LogUtil.error("ShopGoods>>", "onRestoreInstanceState.TGetShopGoodFTypesRsp>"+shopGoodFTypes.toString());
		// finish() only schedules the activity to close, so the loop below still runs on this
		// instance.
		this.finish();
		try {
			int fragment_count = fragments.size();
			java.util.List<ProGoodsFragment> fragment_pro_goodsList  = fragments;
			LogUtil.error("ShopGoods>>", "onRestoreInstanceState.fragment_pro_goodsList.size=" + fragment_count);
			// Entry i gets goods type i and typeNames[i]; if fragments has more entries than there
			// are types, get(i) throws and the catch only logs it.
			for(int i=0;i<fragment_count;i++){
				ProGoodsFragment fragment_pro_goods  = fragment_pro_goodsList.get(i);
				LogUtil.error("ShopGoods>>", "onRestoreInstanceState.fragment="+fragment_pro_goods);
				fragment_pro_goods.setChangeListener(this);
				fragment_pro_goods.setShopInfo(shopInfo);
				fragment_pro_goods.setShopGoods(this);
				fragment_pro_goods.setGoodType(shopGoodFTypes.getGoodTypes().get(i));
				Bundle arguments = new Bundle();
				arguments.putString("typename", typeNames[i]);
				fragment_pro_goods.setArguments(arguments);
				LogUtil.error("ShopGoods>>", "onRestoreInstanceState.fragment.getShopInfo="+fragment_pro_goods.getShopInfo());
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("ShopGoods>>", "onRestoreInstanceState.shopAdapter.e>"+e.toString());

		}
	
	}
	private int getViewHeight(View view) {
		// Height comes from layout bounds, so it is 0 before the view has been laid out.
		return view.getBottom() - view.getTop();
	}
	
	void showGoods(AdvertListResponse goodsInfoRsp, XListView shopGoodsList) {
		goodsItems = new ArrayList();
		
		// One GoodsItem is made per advert in response order, each tagged with the current shop's
		// id, and the items are shown in the search popup rather than in a pager page.
		int itemCount = goodsInfoRsp.getAdverts().size();
		for(int i = 0; i < itemCount; i ++) {
			GoodsItem goodsItem = new GoodsItem();
			GoodsInfo goodsInfo = (GoodsInfo)goodsInfoRsp.getAdverts().get(i);
			goodsItem.setId(goodsInfo.id);
			goodsItem.setName(goodsInfo.name);
			goodsItem.setHost(goodsInfo.host);
			goodsItem.setCatalog(goodsInfo.catalog);
			goodsItem.setShopId(shopInfo.id);
			goodsItem.setDescription(goodsInfo.description);
			goodsItem.setPrice(goodsInfo.price);
			goodsItem.setSaleCount(goodsInfo.salecount);
			goodsItem.setFavCount(goodsInfo.favcount);
			goodsItem.setOldPrice(goodsInfo.oldprice);
			goodsItem.setPid(goodsInfo.pid);
			goodsItem.setUrl(goodsInfo.infoUrl);
			goodsItems.add(goodsItem);
			
		}
		
		// Cart changes from the popup's items go to GoodsCartListener, not to this activity.
		GoodsAdapter goodsAdapter = new GoodsAdapter(this, goodsItems, new GoodsCartListener(this));
		searchPopup.setAdapter(goodsAdapter);
		if(goodsItems.isEmpty()) {
			searchPopup.setEmptyResultVisible(false);
		} else {
			searchPopup.setEmptyResultVisible(true);
		}
		
	}

	void highlightTab(int index) {
		// Every tab except index gets a white background and the selected one becomes transparent;
		// an index outside 0..length-1 throws ArrayIndexOutOfBoundsException after the loop.
		for(int i = 0; i < tabTexts.length; i ++) {
			if(i != index) {
				tabTexts[i].setBackgroundResource(android.R.color.white);
			}
		}
		tabTexts[index].setBackgroundResource(android.R.color.transparent);
	}
	
	private View.OnClickListener tabClickListener = new ShopTabClickListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new GoodsPageChangeListener(this);

		void loginIm(final String newAccount) {
		// App key and token come from string resources, so every account logs in with the same
		// pair.
		String key = getResources().getString(R.string.login_prompt_appkey);
		String token = getResources().getString(R.string.login_prompt_token);
		ClientUser user = new ClientUser(newAccount);
		user.setAppKey(key);
		user.setAppToken(token);
		user.setLoginAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
		// The user is stored in ClientUserHolder before login is called, since login itself takes
		// no account argument.
		ClientUserHolder.setClientUser(user);

		// 执行登陆
		ImConnectHelper.login(this, ECInitParams.LoginMode.FORCE_LOGIN);
	}
	
	private void initTabs() {
		try {
			// With no types, typeNames and the tab arrays are empty and highlightTab(0) throws,
			// which the catch only prints, so no tab is highlighted.
			int shopGoodsTypeCount = shopGoodFTypes.getGoodTypes().size();
			typeNames = new String[shopGoodsTypeCount];
			for(int i = 0; i < shopGoodsTypeCount; i ++) {
				typeNames[i] = shopGoodFTypes.getGoodTypes().get(i).name;
			}
			
			LinearLayout toolsLayout = (LinearLayout) findViewById(R.id.tools);
			toolsLayout.removeAllViews();
			tabTexts = new TextView[typeNames.length];
			tabViews = new View[typeNames.length];
			for(int i = 0; i < typeNames.length; i ++) {
				View view = inflater.inflate(R.layout.item_b_top_nav_layout, null);
				view.setId(i);
				view.setOnClickListener(tabClickListener);

				TextView tv = (TextView) view.findViewById(R.id.text);
				tv.setText(typeNames[i]);
				toolsLayout.addView(view);
				tabTexts[i] = tv;
				tabViews[i] = view;
			}
			highlightTab(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initPager() {
		goodsPager = (ViewPager) findViewById(R.id.goods_pager);
		goodsPager.removeAllViews();
		// One off-screen page is kept per type name, so every page stays alive while the user
		// switches tabs.
		goodsPager.setOffscreenPageLimit(typeNames.length);
		goodsPager.setAdapter(pagerAdapter);
		goodsPager.setOnPageChangeListener(pageChangeListener);
	}
	
	private int getHalfScrollHeight() {
		if(halfScrollHeight == 0) {
			// Integer division: a height of 401 gives 200.
			halfScrollHeight = getScrollHeight() / 2;
		}
		return halfScrollHeight;
	}
	
	private int getScrollHeight() {
		if(scrollHeight == 0) {
			scrollHeight = (tabScrollView.getBottom()-tabScrollView.getTop());
		}
		return scrollHeight;
	}
	/**
	 * Worked example: with a tab top of 300, a tab height of 60 and a scroll view height of 400,
	 * the target is 300 - 200 + 30 = 130. That puts the tab's center at 330, the middle of the
	 * 400-pixel view.
	 */
	final void scrollToTab(final int position) {
		// 让选中的标签滚动到可见区域的中间
		tabScrollView.smoothScrollTo(0, tabViews[position].getTop() - getHalfScrollHeight() +getViewHeight(tabViews[position])/2);
	}
	
	
	final void requestCarGoods() {
		// The user id becomes a string through uid + ""; the other two arguments are passed as
		// fixed strings.
		GetCarGoodsReq getCarGoodsReq = new GetCarGoodsReq(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"", "1", "100");
		RequestMessage re = new RequestMessage();
		re.setBody(getCarGoodsReq);
		re.buildMessage("GetCarGoodsReq");
		GoodsCountTask newsTask = new GoodsCountTask(this, this);
		newsTask.execute(re.toXml());
	}
	
	/**
	 * Each change requests the cart goods again, as onResume does.
	 */
	@Override
	public void onChange() {
		requestCarGoods();
	}

	@Override
	public void onRefresh() {
	}
	
	BadgeView carBadge;
	public void setCarBadgeCount(String count) {
		try {
			int countValue = 0;
			// A count of 0 hides the badge and any other number shows it; a null or non-numeric
			// string makes parseInt throw, and the catch then hides the badge.
			countValue = Integer.parseInt(count);
			if(countValue == 0) {
				carBadge.setVisibility(View.GONE);
			} else {
				carBadge.setVisibility(View.VISIBLE);
			}
			carBadge.setTargetView(carIcon);
			carBadge.setBadgeCount(countValue);
			carBadge.setTextSize(9);
			carBadge.setBackgroundResource(R.drawable.tishi);
		} catch (Exception e) {
			carBadge.setVisibility(View.GONE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// The cart is requested again every time the screen returns to the front.
		requestCarGoods();
		LogUtil.error(logTag, "onResume");
	}
	@Override
	protected void onPostResume() {
		super.onPostResume();
		LogUtil.error(logTag, "onPostResume>");
	}
	protected final void registerActions(String[] actions) {
        // A null array registers nothing, not even the kick-off action.
        if (actions == null) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        for (String action : actions) {
            filter.addAction(action);
        }
        // The receiver is created once and reused on later calls.
        if (null == kickOffReceiver) {
        	kickOffReceiver = new SdkConnectReceiver2(this);
        }
        registerReceiver(kickOffReceiver, filter);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logTag = "ShopGoods";
		setContentView(R.layout.shopgoods);
		carBadge = new BadgeView(this);
		initDialog();
		tabScrollView=(ScrollView) findViewById(R.id.tools_scrlllview);
		leftLayout 	= (LinearLayout) findViewById(R.id.left_LinearLayout);
		homeLayout 	= (RelativeLayout) findViewById(R.id.lly_sy);
		myLayout 	= (RelativeLayout) findViewById(R.id.lly_wd);
		homeLayout.setOnClickListener(new CancelClickListener(this));
		myLayout.setOnClickListener(new GoodsResultClickListener(this));
		carIcon 	= (ImageView) findViewById(R.id.iv_car);
		imIcon 		= (ImageView) findViewById(R.id.iv_im);
		leftLayout.setOnClickListener(new FinishClickListener(this));
		carIcon.setOnClickListener(new LoginOrCartClickListener(this));
		imIcon.setOnClickListener(new CartCheckClickListener(this));

		// The pager adapter and the inflater must exist before initTabs and initPager, which use
		// them.
		pagerAdapter = new ShopPagerAdapter(this, getSupportFragmentManager());
		inflater = LayoutInflater.from(this);
		shopGoodFTypes = (GoodTypesResponse) this.getIntent().getExtras()
				.getSerializable("INTENT_KEY_TGetShopGoodFTypesRsp");
		shopInfo = (ShopDetail) this.getIntent().getExtras()
				.getSerializable("INTENT_KEY_SHOPINFO");
		initTabs();
		initPager();
		try {
			// Opens on the page given by the index extra, which defaults to 0.
			int index = this.getIntent().getIntExtra("index",0);
			goodsPager.setCurrentItem(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		searchEdit = (EditText)findViewById(R.id.search_edit);
		searchEdit.setOnClickListener(new SearchGoodsClickListener(this));
		this.registerActions(new String[]{"com.yuntongxun.Intent_Action_SDK_CONNECT"});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.error(logTag, "onDestroy>>");
		// Unregisters only when registerActions has created the receiver.
		if (kickOffReceiver != null) {
			unregisterReceiver(kickOffReceiver);
		}
		// Fields are cleared so this activity no longer references those objects; System.gc only
		// requests a collection.
		shopGoodFTypes = null;
		shopInfo = null;
		pagerAdapter = null;
		fragments = null;
		System.gc();

	}

}
