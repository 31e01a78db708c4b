/*
 * Shopping cart screen. It loads the user's cart once on create and groups goods into one
 * `CartItemView` per shop. It keeps the total price and the free-delivery hint in step with what
 * the user checks. Edits to a quantity are sent to the server at once, as an update or a delete,
 * and the total is recomputed locally. Only one shop group is meant to be checked at a time
 * (`uncheckOthers`), and `updateTotal` sums just the checked items of checked groups. Every
 * request carries the current user's uid and is sent as XML by an async task.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.custom_control.CartItemView;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.DelCarReq;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.NmSelfShopReq;
import com.dorrovo.moba.request.UpdateCarReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

	/**
	 * 购物车
	 */
	public class Car extends BaseActivity implements CartListener {

		/**
		 * Cart response; `updateEmptyView` reads its items to choose between the list and the
		 * empty text.
		 */
		ListResponse cartData;
		LinearLayout goodsContainer;
		private RelativeLayout addContainer;
		private ScrollView scrollView;
		private TextView emptyText;
		private CheckBox selectAll;
		private TextView deliveryText;
		private ShopDetail deliveryConfig;
		/**
		 * One view per shop, in the order they were added to `goodsContainer`.
		 */
		List<CartItemView> items;
		int page = 1;
		int pageSize = 30;

		public Car() {
			items = new ArrayList<CartItemView>();
		}

		/**
		 * Groups goods by `shopId`: it returns the first view whose `shopId` matches. Otherwise it
		 * appends a new view to both `items` and the container.
		 */
		CartItemView findOrAddItemView(CarGoodsItem goods) {
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				CartItemView item = (CartItemView) iterator.next();
	            if(item.shopId.equals(goods.shopId)){
	            	return item;
	            }
			}
			CartItemView cartItemView = new CartItemView(this);
			items.add(cartItemView);
			goodsContainer.addView(cartItemView);
			return cartItemView;
		}


		final void updateEmptyView() {
			// If `cartData` is still null the exception is caught and visibility is left
			// unchanged.
			try {
				if (cartData.getItems() == null || cartData.getItems().isEmpty()) {
					addContainer.setVisibility(View.GONE);
					scrollView.setVisibility(View.GONE);
					emptyText.setVisibility(View.VISIBLE);
				} else {
					addContainer.setVisibility(View.VISIBLE);
					scrollView.setVisibility(View.VISIBLE);
					emptyText.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		void uncheckOthers(CartItemView view) {
			for (int i = 0, len = items.size(); i < len; i++) {
				CartItemView itemView = items.get(i);
				if (view == itemView) {
				} else {
					// Every other group is disabled and fully unchecked, and its adapter is
					// refreshed so its rows redraw.
					itemView.resultList.setEnabled(false);
					itemView.checkBox.setChecked(false);
					itemView.cartAdapter.setAllChecked(false);
					itemView.cartAdapter.notifyDataSetChanged();
				}
			}
		}

		private void bindSelectAllListener() {
			try {
				// Exceptions are swallowed, so a missing checkbox leaves select-all unbound.
				selectAll .setOnCheckedChangeListener(new CarCheckedChangeListener(this) );
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private void initTitleBar() {
			CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
			titleBar.setTitleByString("购物车");
			titleBar.setLeftButtonByImage(R.drawable.top_back);
			titleBar.setDelegate(new CarFinishListener2(this));
			// The right-hand "清空" text is wired to `CarClearListener`.
			titleBar.setTitleTextViewRight("清空");
			titleBar.setRightTextViewDelegate(new CarClearListener(this));
		}

		final void updateTotal() {
			float total = 0;
			TextView sumMoney = (TextView) findViewById(R.id.textView2sum_money);
			for (int idx = 0, len = items.size(); idx < len; idx++) {
				CartItemView itemView = items.get(idx);
				if (!itemView.checkBox.isChecked())
					continue;
				// Assumes `checkedStates` has keys 0 to size-1, matching the positions in
				// `itemView.items`.
				HashMap<Integer, Boolean> statusMap = itemView.checkedStates;
				for (int i = 0; i < statusMap.size(); i++) {
					boolean value = statusMap.get(i);
					if (value) {
						try {
							// Price and count are stored as strings. An item that fails to parse
							// is skipped and the others still count.
							float price = Float.parseFloat(((GoodsItem) itemView.items.get(i)).getPrice());
							int count = Integer.parseInt(((GoodsItem) itemView.items.get(i)).getCount());
							// Example: "12.5" x "2" plus "3.00" x "1" gives 28.00, shown as
							// "28.00元".
							total += price * count;

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			DecimalFormat numFormat = new DecimalFormat("0.00");
			sumMoney.setText(numFormat.format(total) + "元");
			try {
				float startPrice = Float.parseFloat(deliveryConfig.startprice);
				// With `startprice` "30" and a total of 28.00, the shortfall is 2.00 and the text
				// reads "差2.00元免费配送". An unparsable `startprice` leaves the text unchanged.
				if (total >= startPrice) {
					deliveryText.setText("免费配送");
				} else {
					String shortfall = numFormat.format(startPrice - total);
					deliveryText.setText("差" + shortfall + "元免费配送");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		final void deleteGoods() {

			try {
				// Works only on the first shop group; with no groups the index error is caught and
				// no request is sent.
				CartItemView itemView = items.get(0);

				int count = itemView.items.size();
				String ids = "";
				// Joins every goods id of that group with commas, giving for example "11,12,13",
				// with no trailing comma.
				for (int i = 0; i < count; i++) {
					ids += ((GoodsItem) itemView.items.get(i)).getGoodsId();
					if (i != count - 1) {
						ids += ",";
					}
				}
				DelCarReq delCarReq = new DelCarReq(UpdateManager.getSingleton().getChecker(Car.this).getUserInfo().uid + "", itemView.shopId, ids);
				RequestMessage reqMsg = new RequestMessage();
				reqMsg.setBody(delCarReq);
				reqMsg.buildMessage("DelCarReq");
				new DeleteCarTask(this, mContext).execute(reqMsg.toXml());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			TAG = "Car";
			setContentView(R.layout.car);
			initSystemDialog();
			initTitleBar();
			addContainer = (RelativeLayout) findViewById(R.id.rly_add);
			scrollView = (ScrollView) findViewById(R.id.scrollview);
			emptyText = ((TextView) findViewById(R.id.tv_carnull));
			deliveryText = ((TextView) findViewById(R.id.tv_peisong));
			goodsContainer = (LinearLayout)findViewById(R.id.lly_car);
			selectAll = (CheckBox) findViewById(R.id.cb_selectall);
			// Delivery settings come from the application's main tab. The initial text, for
			// example "30起送", is replaced once `updateTotal` runs.
			deliveryConfig = ((MyApplication) getApplication()).getMainTab().getShopInfo();
			deliveryText.setText(deliveryConfig.startprice + "起送");
			// Asks for page 1 of up to 30 cart entries. The load is asynchronous, so `items` is
			// still empty when this method returns.
			GetCarGoodsReq getCarGoodsReq = new GetCarGoodsReq(UpdateManager.getSingleton().getChecker(Car.this).getUserInfo().uid + "", page + "", pageSize + "");
			RequestMessage reqMsg = new RequestMessage();
			reqMsg.setBody(getCarGoodsReq);
			reqMsg.buildMessage("GetCarGoodsReq");
			new LoadCarListTask(Car.this, mContext).execute(reqMsg.toXml());
			bindSelectAllListener();
		}
		/**
		 * Binds only the groups in `items` at the time of the call, so it must run after the group
		 * views exist.
		 */
		final void bindItemListeners() {
			int count = items.size();
			for (int i = 0; i < count; i++) {
				CartItemView itemView = items.get(i);
				itemView.deleteButton.setOnClickListener(new DeleteSelectedClickListener(this, itemView) );
			}

			for (int i = 0; i < count; i++) {
				CartItemView itemView = items.get(i);
				itemView.checkBox.setOnCheckedChangeListener(new CartItemCheckListener(this, itemView) );
			}
			Button button1 = (Button) findViewById(R.id.button1);
			button1.setOnClickListener(new CarRefreshClickListener(this) );

		}

		final void bindSwipeMenu() {

			// All groups share one menu creator; each group gets its own click listener so a swipe
			// action knows which group it came from.
			CarSwipeMenuCreator creator = new CarSwipeMenuCreator(this);
			for (int i = 0, size = items.size(); i < size; i++) {
				CartItemView cartItemView = items.get(i);
				cartItemView.resultList.setMenuCreator(creator);
				cartItemView.resultList.setOnMenuItemClickListener(new CarSwipeItemClickListener(this, cartItemView) );
			}
		}

		final void loadSelfShop() {
			NmSelfShopReq request = new NmSelfShopReq(UpdateManager.getSingleton().getChecker(Car.this).getUserInfo().uid + "");
			RequestMessage requestMessage = new RequestMessage();
			requestMessage.setBody(request);
			requestMessage.buildMessage("NmSelfShopReq");
			// The response is handled by `CheckoutTask`.
			new CheckoutTask(this, this).execute(requestMessage.toXml());
		}
		
		@Override
		public void onRefresh() {
			
			
		}

		@Override
		public void onItemChanged(Object data) {
			GoodsItem goodsItem = (GoodsItem) data;
		// An empty count or "0" removes that one goods item from the server cart; any other count
		// is sent as the new quantity.
		if(TextUtils.isEmpty(goodsItem.getCount())||goodsItem.getCount().equals("0"))
		{
			 DelCarReq request=new DelCarReq( UpdateManager.getSingleton().getChecker(Car.this).getUserInfo().uid+"",goodsItem.getShopId(),goodsItem.getGoodsId() );
	         RequestMessage requestMessage=new RequestMessage();
	         requestMessage.setBody(request);
	         requestMessage.buildMessage("DelCarReq");
	         new DeleteCarTask(this,mContext).execute(requestMessage.toXml());
		}
		else
		{
			 UpdateCarReq request=new UpdateCarReq( UpdateManager.getSingleton().getChecker(Car.this).getUserInfo().uid+"",goodsItem.getShopId(),goodsItem.getGoodsId(),goodsItem.getCount()+"" );
	         RequestMessage requestMessage=new RequestMessage();
	         requestMessage.setBody(request);
	         requestMessage.buildMessage("UpdateCarReq");
	         new UpdateCarTask(this,mContext).execute(requestMessage.toXml());
		}
		// The total is recomputed at once from local data, without waiting for the server reply.
		updateTotal();
	}

		@Override
		public void onAddToCart(Object data) {

		}

		@Override
		public void onItemChecked(Object cband) {
			updateTotal();
			
		}
	}
