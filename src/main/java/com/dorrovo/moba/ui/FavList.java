/*
 * Shows the user's favourite goods. onCreate requests the first page of thirty favourites with a
 * GetFavGoodsReq sent through GetAddressTask. initList builds the list from favData, which must be
 * set before initList runs. The list is a SwipeMenuListView whose adapter receives this activity
 * as its CartListener. onItemChanged responds by sending an AddCarReq for one unit of the item,
 * and requestGoodsInfo sends a GetGoodsInfoReq for a single item together with that item.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.FavoriteAdapter;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.bean.FavGoodsResponse2;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.GetFavGoodsRequest;
import com.dorrovo.moba.request.GetGoodsInfoRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;

import java.util.HashMap;
import java.util.List;

public class FavList extends BaseActivity implements CartListener {

	private SwipeMenuListView listView;
	private FavoriteAdapter favAdapter;

	FavGoodsResponse2 favData;

	/**
	 * Both values are sent as strings in the favourites request. No code here changes them after
	 * onCreate, so only page 1 of size 30 is requested.
	 */
	int pageNum = 1;
	int pageSize = 30;
	List<GoodsItem> goodsList;

	@Override
	public void onRefresh() {

	}

	final void initList() {

		listView = (SwipeMenuListView) findViewById(R.id.listView);

		// favData must already be set. If getGoods returns null, the loop below throws at size().
		goodsList = favData.getGoods();

		// Only position 0 starts checked: three items give {0=true, 1=false, 2=false}, and no
		// items leave the map empty. The same map goes to the adapter's constructor and again
		// through setCheckedStates.
		HashMap<Integer, Boolean> stateCheckedMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < goodsList.size(); i++)
			if (i == 0) {
				stateCheckedMap.put(i, true);
			} else {
				stateCheckedMap.put(i, false);
			}
		favAdapter = new FavoriteAdapter(this, goodsList, this, stateCheckedMap);
		favAdapter.setCheckedStates(stateCheckedMap);

		listView.setAdapter(favAdapter);

		// The click, menu and swipe listeners are attached only after the adapter is in place.
		initSwipeMenu();

	}

	/**
	 * The task receives both the request XML and the GoodsItem itself as its two arguments.
	 */
	void requestGoodsInfo(GoodsItem goods) {

		GetGoodsInfoRequest req = new GetGoodsInfoRequest(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				goods.getShopId(), goods.getId());

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("GetGoodsInfoReq");
		new GetGoodsInfoTask(this, this).execute(msg.toXml(), goods);

	}

	private void initSwipeMenu() {

		FavListSwipeMenuCreator creator = new FavListSwipeMenuCreator(this);

		listView.setOnItemClickListener(new FavListItemClickListener(this));

		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new FavListMenuItemListener(
				this));
		listView.setOnSwipeListener(new FavListSwipeListener(this));
	}

	@Override
	public void onItemChecked(Object o) {
	}

	@Override
	public void onItemChanged(Object o) {

		// The callback hands over a plain Object, and anything other than a GoodsItem throws
		// ClassCastException here.
		GoodsItem item = (GoodsItem) o;

		// The quantity is fixed at "1" and the item's own price is sent. This cart request is
		// executed by AddFavTask.
		AddCarReq req = new AddCarReq(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				item.getShopId(), item.getId(), "1", item.getPrice());

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("AddCarReq");

		new AddFavTask(this, this).execute(msg.toXml());

	}

	@Override
	public void onAddToCart(Object o) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "FavList";
		// 构造布局
		setContentView(R.layout.favlistgoods);
		initSystemDialog();

		CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitleByString("我的收藏");
		mTitleBar.setLeftButtonByImage(R.drawable.top_back);
		mTitleBar.setDelegate(new FavListFinishListener(this));

		GetFavGoodsRequest req = new GetFavGoodsRequest(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				"" + pageNum, "" + pageSize);

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("GetFavGoodsReq");

		// The favourites request starts before the back delegate is replaced below.
		new GetAddressTask(this, mContext).execute(msg.toXml());

		// Sets the back delegate a second time. FavListDismissListener is the last one set, after
		// FavListFinishListener above.
		mTitleBar.setLeftButtonByImage(R.drawable.top_back);
		mTitleBar.setDelegate(new FavListDismissListener(this));

	}

}
