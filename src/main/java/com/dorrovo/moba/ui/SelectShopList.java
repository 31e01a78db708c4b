/*
 * Lists the shop names of the district passed in the INTENT_KEY_TDistrict extra. onCreate titles
 * the screen with the district name and sends GetShopReq through SelectShopListDataTask.
 * showShopNames then builds the list from shopList, so shopList must be filled before it runs.
 * When a shop is picked, requestGoodsTypes asks for its goods types, and SelectShopListTask
 * handles the reply.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.ShopNameAdapter;
import com.dorrovo.moba.bean.CartItem;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.request.GetGoodsFTypeRequest;
import com.dorrovo.moba.request.GetShopReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;

import java.util.ArrayList;

/**
 * 显示所选区域内的店面列表
 * */
public class SelectShopList extends BaseActivity {

	private ListView shopListView;
	private ArrayList shopNames;
	private ShopNameAdapter shopNameAdapter;

	private int currentPage = 1;

	private int pageSize = 30;

	/**
	 * District taken from the intent; its name titles the screen and its id and imageUrl go into
	 * GetShopReq.
	 */
	private CartItem district;

	ShopInfoListResponse shopList;
	int totalCount;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = SelectShopList.class.getSimpleName();
		setContentView(R.layout.select_city_shops);
		initSystemDialog();
		this.district= (CartItem)this.getIntent().getExtras().getSerializable("INTENT_KEY_TDistrict");
		((CustomTitleBar)this.findViewById(R.id.title_bar)).setTitleByString(district.name);
		((CustomTitleBar) this.findViewById(R.id.title_bar)).setLeftButtonByImage(R.drawable.top_back);
		((CustomTitleBar) this.findViewById(R.id.title_bar)).setDelegate(new SelectShopListFinishCallback(this));
		
		GetShopReq getShopReq = new GetShopReq(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"", district.id, district.imageUrl);
		RequestMessage re = new RequestMessage();
		re.setBody(getShopReq);
		re.buildMessage("GetShopReq");
		SelectShopListDataTask newsTask = new SelectShopListDataTask(this, mContext);
		newsTask.execute(re.toXml());
		
		((CustomTitleBar) this.findViewById(R.id.title_bar)).setLeftButtonByImage(R.drawable.top_back);
		((CustomTitleBar) this.findViewById(R.id.title_bar)).setDelegate(new SelectShopListCancelCallback(this));
	}
	/**
	 * Only passes the result on to the superclass; this screen does nothing with it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	final void showShopNames() {
		shopListView = (ListView)findViewById(R.id.resultList);
		shopNames = new ArrayList();
		
		// size drives both the empty-state text and the loop; with 0 shops, tv_carnull is shown
		// and the adapter gets an empty list.
		int size = shopList.getShops().size();
		TextView nullInfo = (TextView)this.findViewById(R.id.tv_carnull);
		if(size == 0) {
			nullInfo.setVisibility(View.VISIBLE);
		} else {
			nullInfo.setVisibility(View.GONE);
		}
		// Names are added in response order, so list position i maps back to
		// shopList.getShops().get(i).
		for(int i = 0; i < size; i ++) {
			shopNames.add(shopList.getShops().get(i).name);
		}
		
		shopNameAdapter = new ShopNameAdapter(this, shopNames);
		shopListView.setAdapter(shopNameAdapter);
		// Listeners are bound only after the adapter is set, and again on every call, since each
		// call also finds the list view afresh.
		bindListeners();
	}

	/**
	 * 请求店面的商品分类
	 */
	final void requestGoodsTypes(String shopId) {
		// Same request body as in SelectShop; here the reply goes to SelectShopListTask.
		GetGoodsFTypeRequest goodsTypeReq = new GetGoodsFTypeRequest(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"", shopId);
		RequestMessage re = new RequestMessage();
		re.setBody(goodsTypeReq);
		re.buildMessage("GetGoodsFTypeReq");
		SelectShopListTask task = new SelectShopListTask(this, mContext);
		task.execute(re.toXml());
	}

	private void bindListeners() {
		new DeleteSwipeMenuCreator(this);
		shopListView.setOnItemClickListener(new SelectShopListItemClickListener(this));
	}
	int selectedIndex;

	@Override
	public void onRefresh() {
	}
}
