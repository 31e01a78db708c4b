/*
 * Shows the goods of a search response in a two-column pull-to-refresh grid and turns quantity
 * changes reported by the grid's adapter into cart requests. onCreate reads the shop and the
 * response from intent extras and sets up the title bar. It then calls initViews before
 * populateGoods, because populateGoods needs goodsGrid to be found already. The adapter gets this
 * activity as its CartListener, so onAddToCart and onItemChanged receive each changed GoodsItem.
 * Each of them wraps a request in a RequestMessage, serializes it to XML and passes that string to
 * a task's execute.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.GoodsAdapter;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.bean.AdvertListResponse;
import com.dorrovo.moba.bean.GoodsInfo;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.DelCarReq;
import com.dorrovo.moba.request.UpdateCarReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

public class SearchGoodsResultList extends BaseActivity implements CartListener {
	private AdvertListResponse goodsInfoRsp;
	private PullToRefreshGridView goodsGrid;
	private GoodsAdapter goodsAdapter;
	
	/**
	 * Raw list of GoodsItem objects built by populateGoods; this same list instance is handed to
	 * GoodsAdapter.
	 */
	ArrayList cartItems;
	
	/**
	 * Shop whose id is stamped on every GoodsItem and sent in every cart request; onCreate fills
	 * it from the INTENT_KEY_SHOPINFO extra.
	 */
	ShopDetail shopInfo;
	int selectedIndex;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "SearchGoodsResultList";
		setContentView(R.layout.search_result_list);
		shopInfo	= (ShopDetail) this.getIntent().getExtras().getSerializable("INTENT_KEY_SHOPINFO");
		goodsInfoRsp = (AdvertListResponse) this.getIntent().getExtras()
				.getSerializable("INTENT_KEY_TGetGoodsInfoRsp");
		initSystemDialog();
		((CustomTitleBar) this.findViewById(R.id.title_bar))
				.setTitleByString(getIntent().getStringExtra("title"));
		((CustomTitleBar) this.findViewById(R.id.title_bar)).setLeftButtonByImage(R.drawable.top_back);
		((CustomTitleBar) this.findViewById(R.id.title_bar)).setDelegate(new SearchResultFinishListener(this));
		initViews();
		populateGoods();
	}

	private void populateGoods() {
		cartItems = new ArrayList();
		// One GoodsItem is made per advert, in response order, so grid position i matches advert
		// index i; an empty response leaves an empty grid.
		int itemCount = goodsInfoRsp.getAdverts().size();
		for (int i = 0; i < itemCount; i++) {
			GoodsItem goodsItem = new GoodsItem();
			// Each advert is cast to GoodsInfo, so an element of any other type throws
			// ClassCastException here.
			GoodsInfo goodsInfo = (GoodsInfo) goodsInfoRsp.getAdverts().get(i);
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
			cartItems.add(goodsItem);
		}
		goodsAdapter = new GoodsAdapter(this, cartItems,this);
		goodsGrid.setAdapter(goodsAdapter);
		goodsGrid.getRefreshableView().setNumColumns(2);
		goodsGrid.setOnItemClickListener(new SearchItemClickListener(this)); 
	}
	private void initViews() {
		goodsGrid = (PullToRefreshGridView) this.findViewById(R.id.listView);
	}
	@Override
	public void onAddToCart( Object item) {
		GoodsItem bItem=(GoodsItem)item;
		// The count is a string: null, "" and exactly "0" delete the cart line, while any other
		// text, such as "2" or even "00", goes to AddCarReq.
		if (TextUtils.isEmpty(bItem.getCount())||bItem.getCount().equals("0")) {
			DelCarReq delCar = new DelCarReq(UpdateManager.getSingleton()
					.getChecker(this).getUserInfo().uid + "", shopInfo.id,
					bItem.getId());
			RequestMessage re = new RequestMessage();
			re.setBody(delCar);
			re.buildMessage("DelCarReq");
			ModifyGoodsTask newsTask = new ModifyGoodsTask(this, this);
			newsTask.execute(re.toXml());
		}else {
			// uid + "" turns the user id into a string, and the item's count and catalog travel
			// along with the shop and goods ids.
			AddCarReq addCar = new AddCarReq(UpdateManager.getSingleton()
					.getChecker(this).getUserInfo().uid + "", shopInfo.id,
					bItem.getId(), bItem.getCount() + "",
					bItem.getCatalog());
			RequestMessage re = new RequestMessage();
			re.setBody(addCar);
			re.buildMessage("AddCarReq");
			AddToCartTask2 task = new AddToCartTask2(this, this);
			task.execute(re.toXml());
		}
		
	}
	@Override
	public void onItemChanged(Object item) {
		GoodsItem bItem=(GoodsItem)item;
		// This is the same delete rule as in onAddToCart. A non-zero count updates the quantity
		// through ModifyShopTask instead of adding.
		if (TextUtils.isEmpty(bItem.getCount())
				||bItem.getCount().equals("0")) {
			DelCarReq delCar = new DelCarReq(UpdateManager.getSingleton()
					.getChecker(this).getUserInfo().uid + "", shopInfo.id,
					bItem.getId());
			RequestMessage re = new RequestMessage();
			re.setBody(delCar);
			re.buildMessage("DelCarReq");
			ModifyGoodsTask newsTask = new ModifyGoodsTask(this, this);
			newsTask.execute(re.toXml());
		}else {
			// Unlike AddCarReq, the update request carries no catalog, only user, shop, goods id
			// and the new count.
			UpdateCarReq updateCarRequest = new UpdateCarReq(UpdateManager
					.getSingleton().getChecker(this).getUserInfo().uid + "", shopInfo.id,
					bItem.getId(), bItem.getCount()
							+ "");
			RequestMessage re = new RequestMessage();
			re.setBody(updateCarRequest);
			re.buildMessage("UpdateCarReq");
			ModifyShopTask newsTask = new ModifyShopTask(this, this);
			newsTask.execute(re.toXml());
		}
	
	}
	/**
	 * Checking an item sends no request on this screen.
	 */
	@Override
	public void onItemChecked(Object item) {
	
	}
}
