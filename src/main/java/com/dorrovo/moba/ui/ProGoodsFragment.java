/*
 * Shows a shop's goods for one category as a paged list with type-filter buttons and cart
 * controls. loadData runs when a load is pending and the fragment is visible: it requests the type
 * list through ShopListTask and page one through GetGoodsByTypeTask. That task's result fills
 * goodsList, updates the page counters and finally clears loadPending. Type buttons, refresh and
 * load-more all go through loadGoods with the selected type's id, and cart edits from the adapter
 * become add, update or delete requests. The tasks read and write this fragment's package-visible
 * fields directly.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.GoodsAdapter;
import com.dorrovo.moba.bean.GoodType;
import com.dorrovo.moba.bean.SaleListEntry;
import com.dorrovo.moba.bean.SaleListResponse;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.base.BaseResponse;
import com.dorrovo.moba.custom_control.InfoDialog;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.listener.CitySelectListener;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.DelCarReq;
import com.dorrovo.moba.request.GetGoodsByTypeRequest;
import com.dorrovo.moba.request.GetGoodsTypeRequest;
import com.dorrovo.moba.request.UpdateCarReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.xlist.view.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ProGoodsFragment extends LazyFragment implements
		CartListener, PullToRefreshBase.OnRefreshListener2, XListView.IXListViewListener {
	private ShopGoods shopGoods;
	ShopDetail shopInfo;
	private GoodType goodType;
	private LinearLayout typeContainer;
	private LayoutInflater inflater;
	private List typeButtons;

	/**
	 * Raw list of GoodsItem entries behind goodsAdapter; it is cleared on a refresh and extended
	 * on each appended page.
	 */
	ArrayList goodsList = new ArrayList();
	XListView listView;

	/**
	 * Its sales entries line up by index with typeButtons, and while it is null the filters fall
	 * back to an empty type id.
	 */
	SaleListResponse goodTypes;

	/**
	 * 1-based page number sent with each goods request; pageSize is both the page length and the
	 * divisor for totalPages.
	 */
	int pageIndex = 1;
	int pageSize = 60;
	int selectedType;
	int selectedIndex;
	GoodsItem currentGoods;
	GoodsAdapter goodsAdapter;
	CitySelectListener changeListener;
	/**
	 * Both come from the last goods response; totalPages stays 0 until a record number arrives,
	 * which makes load-more find no further page.
	 */
	int totalCount;
	int totalPages;
	
	public InfoDialog loadingView;
	
	boolean loadPending;
	int loadCount;
	
	private View.OnClickListener typeClickListener = new ProGoodsTypeClickListener(
			this);

	public ShopDetail getShopInfo() {
		return this.shopInfo;
	}

	public ProGoodsFragment() {
		// Required empty public constructor
		this.typeButtons = new ArrayList();
		
	}

	public void setChangeListener(CitySelectListener l) {
		changeListener = l;
	}
	public void setShopInfo(ShopDetail info) {
		this.shopInfo = info;
	}

	public void setGoodType(GoodType goodType) {
		this.goodType = goodType;
	}

	public void setShopGoods(ShopGoods shopGoods) {
		this.shopGoods = shopGoods;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater
				.inflate(R.layout.fragment_pro_goods, null);
		
		// The dialog must exist before any request, because checkResponse writes to loadingView.
		initDialog();
		
		// Marks the first load as pending; loadData still returns early unless userVisible is
		// true.
		loadPending = true;
		loadData();
		
		this.typeContainer = (LinearLayout) rootView
				.findViewById(R.id.lly_goodtype);
		this.listView = (XListView) rootView.findViewById(R.id.resultList);
		this.goodsAdapter = new GoodsAdapter(this.getActivity(),
				this.goodsList, this);
		this.goodsAdapter.setListener(this);
		this.listView.setAdapter(this.goodsAdapter);
		
		
		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this);
		
		
		this.initDialog();
		
		// With no type buttons yet the loop does nothing; the buttons arrive through
		// showGoodTypes.
		this.selectType(0);
		return rootView;
	}

	/**
	 * Restyles every type button, highlighting only the chosen one, and reloads that type's goods
	 * with loadType 1. The load is skipped while goodTypes is null, and index must be valid for
	 * both typeButtons and goodTypes' sales, or get throws.
	 */
	void selectType(int index) {
		int count = this.typeButtons.size();
		for (int i = 0; i < count; i++) {
			if (i == index) {
				this.selectedType = i;
				((Button) this.typeButtons.get(i)).setTextColor(this
						.getResources().getColor(R.color.btn_type_sel));
				((Button) this.typeButtons.get(i))
						.setBackgroundResource(R.drawable.kuang_bg_btn_1);

				if (this.goodTypes != null) {
					this.loadGoods(1, this.goodType.id, ((SaleListEntry) this.goodTypes
							.getSales().get(index)).id);
				}
			} else {
				((Button) this.typeButtons.get(i)).setTextColor(this
						.getResources().getColor(R.color.btn_type_nor));
				((Button) this.typeButtons.get(i))
						.setBackgroundResource(R.drawable.kuang_bg_btn_2);
			}
		}
	}

	
	/**
	 * type becomes the task's loadType (1 replaces the list, 2 appends); the request carries the
	 * current pageIndex and pageSize as strings. Any exception raised while building the request
	 * is printed, and no task starts.
	 */
	private void loadGoods(int type, String fid, String typeid) {
		try {

			GetGoodsByTypeRequest reqData = new GetGoodsByTypeRequest(""
					+ UpdateManager.getSingleton().getChecker(getActivity()).getUserInfo().uid,
					this.shopInfo.id, typeid, "" + pageIndex, "" + pageSize);
			reqData.setFid(fid);

			RequestMessage msg = new RequestMessage();
			msg.setBody(reqData);
			msg.buildMessage("GetGoodsByTypeReq");
			(new GetGoodsByTypeTask(this, this.getActivity(), type))
					.execute(new String[] { msg.toXml() });

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Rebuilds the type bar: old buttons and views are removed, and one button is inflated per
	 * sales entry, with its index as the tag for ProGoodsTypeClickListener. selectType(0) then
	 * loads goods only if goodTypes is already set.
	 */
	void showGoodTypes(SaleListResponse response) {
		try {
			this.inflater = LayoutInflater.from(this.getActivity());
			int count = response.getSales().size();
			this.typeButtons.clear();
			this.typeContainer.removeAllViews();
			for (int i = 0; i < count; i++) {
				View item = this.inflater.inflate(
						R.layout.item_shopgoodtype_layout, null);
				Button btn = (Button) item.findViewById(R.id.btn_type);
				btn.setText(((SaleListEntry) response.getSales().get(i)).name);
				btn.setTag(Integer.valueOf(i));
				btn.setOnClickListener(this.typeClickListener);
				this.typeButtons.add(btn);
				this.typeContainer.addView(item);
			}
			this.selectType(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void loadGoodTypes(String shopid, String fid) {
		
		try {

			GetGoodsTypeRequest reqData = new GetGoodsTypeRequest(""
					+ UpdateManager.getSingleton().getChecker(getActivity()).getUserInfo().uid,
					shopid, fid);

			RequestMessage msg = new RequestMessage();
			msg.setBody(reqData);
			msg.buildMessage("GetGoodsTypeReq");
			(new ShopListTask(this, this.getActivity()))
					.execute(new String[] { msg.toXml() });

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * An empty or "0" count turns the cart action into a delete; otherwise the count and price are
	 * sent as an add. For example, count "3" sends AddCarReq with "3".
	 */
	@Override
	public void onAddToCart(Object cartObj) {
		GoodsItem goods = (GoodsItem) cartObj;
		if (TextUtils.isEmpty(goods.getCount())
				|| goods.getCount().equals("0")) {
			DelCarReq reqData = new DelCarReq("" + UpdateManager.getSingleton().getChecker(
					this.getActivity()).getUserInfo().uid, this.shopInfo.id,
					goods.getGoodsId());
			RequestMessage msg = new RequestMessage();
			msg.setBody(reqData);
			msg.buildMessage("DelCarReq");
			(new DelCarTask(this, this.getActivity()))
					.execute(new String[] { msg.toXml() });
		} else {
			AddCarReq reqData = new AddCarReq("" + UpdateManager.getSingleton().getChecker(
					this.getActivity()).getUserInfo().uid, this.shopInfo.id,
					goods.getGoodsId(), "" + goods.getCount(), goods.getPrice());
			RequestMessage msg = new RequestMessage();
			msg.setBody(reqData);
			msg.buildMessage("AddCarReq");
			(new AddCarTask(this, this.getActivity()))
					.execute(new String[] { msg.toXml() });
		}
		
		// Fires right away, before the request finishes; AddCarTask or DelCarTask fire it again on
		// success.
		if(changeListener != null) {
			changeListener.onChange();
		}
	}

	public void showToast(String string) {
		Toast.makeText(this.getActivity(), string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns true for any non-null response whose code is not "0". Code "0" shows the server
	 * message if present and returns false, and null shows the network hint. A null code throws
	 * inside the try and also yields false.
	 */
	public boolean checkResponse(BaseResponse response) {

		boolean okFlag = false;

		try {
			if (response == null) {
				loadingView.showMessage("请检查网络是否可用");
			} else {
				if (response.code.equals("0")) {
					if (!TextUtils.isEmpty(response.message)) {

						loadingView.showMessage(response.message);

					}
				} else if (response.code.equals("1")) {
					okFlag = true;
				} else {
					okFlag = true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return okFlag;
	}

	@Override
	protected void loadData() {
		// Once GetGoodsByTypeTask has cleared loadPending, every later call returns here.
		if(!loadPending || !userVisible) {
			return;
		}
		
		try {
			LogUtil.error("Fragment_Pro_Goods", "shopinfo=" + this.shopInfo);
			LogUtil.error("Fragment_Pro_Goods", "shopinfo.toString="
					+ this.shopInfo.toString());
			LogUtil.error("Fragment_Pro_Goods", "fgoodType.toString="
					+ this.goodType.toString());

			this.loadGoodTypes(this.shopInfo.id, this.goodType.id);
			// The first page is requested with an empty type id, before the type list has arrived.
			this.loadGoods(1, this.goodType.id, "");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same delete rule as onAddToCart, but a positive count is sent as an update through
	 * ConfirmTask instead of an add.
	 */
	@Override
	public void onItemChanged(Object cartObj) {
		GoodsItem goods = (GoodsItem) cartObj;
		if (TextUtils.isEmpty(goods.getCount())
				|| goods.getCount().equals("0")) {
			DelCarReq reqData = new DelCarReq("" + UpdateManager.getSingleton().getChecker(
					this.getActivity()).getUserInfo().uid, this.shopInfo.id,
					goods.getGoodsId());
			RequestMessage msg = new RequestMessage();
			msg.setBody(reqData);
			msg.buildMessage("DelCarReq");
			(new DelCarTask(this, this.getActivity()))
					.execute(new String[] { msg.toXml() });
		} else {
			UpdateCarReq reqData = new UpdateCarReq("" + UpdateManager.getSingleton()
					.getChecker(this.getActivity()).getUserInfo().uid,
					this.shopInfo.id, goods.getGoodsId(),
					"" + goods.getCount());
			RequestMessage msg = new RequestMessage();
			msg.setBody(reqData);
			msg.buildMessage("UpdateCarReq");
			(new ConfirmTask(this, this.getActivity()))
					.execute(new String[] { msg.toXml() });
		}
		
		if(changeListener != null) {
			changeListener.onChange();
		}
	}
	
	public void initDialog() {
		loadingView = new InfoDialog(getActivity(),
				new ProGoodsDialogListener(this));
	}

	@Override
	public void onItemChecked(Object cartObj) {

	}

	/**
	 * Reloads page 1 of the selected type, replacing the list; before the type list arrives, the
	 * empty type id is used.
	 */
	@Override
	public void onRefresh() {
		this.pageIndex = 1;
		String typeId = "";
		if(this.goodTypes != null) {
			typeId = ((SaleListEntry) this.goodTypes.getSales().get(this.selectedType)).id;
		}
		this.loadGoods(1, this.goodType.id, typeId);
	}

	@Override
	public void onLoadMore() {
		// With pageIndex 3 of 3 there is no further page, so RefreshTask runs instead of a
		// request. With 2 of 3 the index becomes 3 and that page is appended.
		if (this.pageIndex >= this.totalPages) {

			(new RefreshTask(this, this.getActivity()))
					.execute(new String[] { "" });
		} else {
			this.pageIndex++;
			String typeId = "";
			if(this.goodTypes != null) {
				typeId = ((SaleListEntry) this.goodTypes.getSales().get(this.selectedType)).id;
			}
			this.loadGoods(2, this.goodType.id, typeId);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		this.pageIndex = 1;
		String typeId = "";
		if(this.goodTypes != null) {
			typeId = ((SaleListEntry) this.goodTypes.getSales().get(this.selectedType)).id;
		}
		this.loadGoods(1, this.goodType.id, typeId);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Same paging rule as onLoadMore, plus a toast when the last page is already loaded.
		if (this.pageIndex >= this.totalPages) {
			showToast("无更多数据");
			(new RefreshTask(this, this.getActivity()))
					.execute(new String[] { "" });
		} else {
			this.pageIndex++;
			String typeId = "";
			if(this.goodTypes != null) {
				typeId = ((SaleListEntry) this.goodTypes.getSales().get(this.selectedType)).id;
			}
			this.loadGoods(2, this.goodType.id, typeId);
		}
	}

}
