/*
 * Lets the user pick a neighborhood shop, either from shops near the device or through a keyword
 * search. onCreate wires the search field, button and result list, then sends GetNearShopReq if a
 * network is available, or shows an InfoDialog otherwise. The nearby request and the keyword
 * search from onClick both go through SelectShopDataTask, and showNearbyShops renders whatever is
 * in shopList. For a chosen shop, requestGoodsTypes or requestItemGoodsTypes asks for its goods
 * types, each with its own task to handle the reply.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.ShopAdapter;
import com.dorrovo.moba.model.ShopListItem;
import com.dorrovo.moba.custom_control.InfoDialog;
import com.dorrovo.moba.custom_control.popSearch.PopSearchShop;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopInfoListResponse;
import com.dorrovo.moba.request.GetGoodsFTypeRequest;
import com.dorrovo.moba.request.GetNearShopRequest;
import com.dorrovo.moba.request.SearchShopReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.DeviceInfoUtil;
import com.dorrovo.toolutil.ToastUtil;
import com.dorrovo.prefs.UpdateManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区：根据定位信息搜索附近的店面
 * */
public class SelectShop extends BaseActivity implements View.OnClickListener {

	private EditText searchEdit ;
	private Button searchButton;
	
	boolean autoLocate = true;//是否是自动定位
	
	private RelativeLayout searchLayout;
	private PullToRefreshListView resultListView;
	private ShopAdapter shopAdapter;
	
	List<ShopListItem> shopResults;
	List<ShopListItem> districtShops;
	ShopInfoListResponse searchResultList;

	PopSearchShop shopSearchPopup;
	
	int currentPage;
	
	/**
	 * Response read by showNearbyShops; it has to be set before that method runs, or the resulting
	 * NullPointerException is only printed.
	 */
	ShopInfoListResponse shopList;
	
	double latitude, longitude;

	/**
	 * 将店面列表呈现到结果列表
	 */
	void showNearbyShops() {
		// The whole body is inside the try, so a null shopList or shop list leaves the previous
		// adapter in place and only prints the stack trace.
		try {
			districtShops = new ArrayList();
			List<ShopDetail> shops = shopList.getShops();
			for(ShopDetail shop : shops) {
				// Each shop becomes one row of name, businessTime as text, and the start price
				// after a label, so a startprice of 20 shows the label followed by "20".
				ShopListItem item = new ShopListItem(shop.name, shop.businessTime+"", "起送价  " + shop.startprice);
				districtShops.add(item);
			}
			shopAdapter = new ShopAdapter(this, districtShops);
			resultListView.setAdapter(shopAdapter);
			// The adapter is set even for an empty list, so old rows are cleared before the toast
			// asks the user to choose manually.
			if (districtShops.isEmpty()) {
				ToastUtil.showToast(this, "无法定位小区，请手动选择");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "SelectShop";
		setContentView(R.layout.select_shop);
		initSystemDialog();
		searchEdit = (EditText) this.findViewById(R.id.editText2);
		searchEdit.setOnClickListener(new ShopSearchClickListener(this));
		searchButton = (Button) this.findViewById(R.id.button2);
		searchLayout = (RelativeLayout) this.findViewById(R.id.linearLayout3);
		searchLayout.setOnClickListener(new NearShopClickListener(this));
		searchButton.setOnClickListener(this);
		resultListView = (PullToRefreshListView) this
				.findViewById(R.id.resultList);
		// Pull-to-refresh is switched off, which is why onRefresh has nothing to do.
		resultListView.setMode(PullToRefreshBase.Mode.DISABLED);
		resultListView.setOnItemClickListener(new SelectShopItemClickListener(this));
		
		((CustomTitleBar) this.findViewById(R.id.title_bar))
				.setTitleByString("选择小区");
		((CustomTitleBar) this.findViewById(R.id.title_bar))
		.setTitleTextViewRight("手动选择");
		((CustomTitleBar) this.findViewById(R.id.title_bar)).setRightTextViewDelegate(new CitySelectCallback(this));
		
		//有网络时请求附近的店面
		if(isNetworkAvailable()){
			// Coordinates are turned into text with "" + double, and longitude is passed before
			// latitude.
			GetNearShopRequest getNearShopRequest = new GetNearShopRequest("1","" + longitude ,  "" + latitude, "3000");
			RequestMessage re = new RequestMessage();
			re.setBody(getNearShopRequest);
			re.buildMessage("GetNearShopReq");
			// The same task class handles the keyword search in onClick, so both kinds of reply go
			// through one handler type.
			SelectShopDataTask newsTask = new SelectShopDataTask(this, mContext);
			newsTask.execute(re.toXml());
		}else {
			new InfoDialog(this, new LocationIgnoreCallback(this))
			.showMessage("无可用网络，定位失败");
		}
	
	}
	
	/**
	 * 判断是否有网络连接
	 */
	final boolean isNetworkAvailable() {
		try {
			// Returns the DeviceInfoUtil answer; any exception from it is printed and reported as
			// no network.
			if (DeviceInfoUtil.isNetworkAvailable(this)) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 请求店面的商品分类
	 */
	final void requestGoodsTypes(String shopId) {
		GetGoodsFTypeRequest goodsTypeReq = new GetGoodsFTypeRequest(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid + "", shopId);
		RequestMessage re = new RequestMessage();
		re.setBody(goodsTypeReq);
		re.buildMessage("GetGoodsFTypeReq");
		SelectShopInfoTask task = new SelectShopInfoTask(this, mContext);
		task.execute(re.toXml());
	}

	/**
	 * 请求店面的商品分类
	 */
	final void requestItemGoodsTypes(String shopId) {
		// Same request as requestGoodsTypes. Only the task differs, so the response is handled by
		// SelectShopGoodsTypesTask instead of SelectShopInfoTask.
		GetGoodsFTypeRequest goodsTypeReq = new GetGoodsFTypeRequest(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid + "", shopId);
		RequestMessage re = new RequestMessage();
		re.setBody(goodsTypeReq);
		re.buildMessage("GetGoodsFTypeReq");
		SelectShopGoodsTypesTask task = new SelectShopGoodsTypesTask(this, mContext);
		task.execute(re.toXml());
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button2:
			// Only button2 sends a search; the field text is sent as it stands, an empty string
			// included.
			SearchShopReq searchShopReq = new SearchShopReq(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid + "", searchEdit.getText().toString());
			RequestMessage re = new RequestMessage();
			re.setBody(searchShopReq);
			re.buildMessage("SearchShopReq");
			SelectShopDataTask newsTask = new SelectShopDataTask(this, mContext);
			newsTask.execute(re.toXml());
			break;
		// Any other view id is ignored; this listener is registered only on searchButton.
		default:
			break;
		}
	}
}
