/*
 * Shows a completed or cancelled order that arrives as a serialized Order in the intent extras.
 * bindHeader fills the recipient's name, phone and address. bindViews fills the goods list,
 * status, prices, times, remark and payment type. requestShopInfo sends a GetShopInfoReq for the
 * order's shop through OrderInfoTask. onCreate calls bindViews itself, and requestShopInfo calls
 * it again before starting the task, so every view is bound twice and a second OrderAdapter
 * replaces the first.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.OrderAdapter;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.moba.request.GetShopInfoReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class HisOrderInfo extends BaseActivity {

	Order order;
	WrapperResponse orderRsp;
	ShopAddress userInfo;

	@Override
	public void onRefresh() {

	}

	private void bindHeader() {

		// order.address must be non-null. Each value below is built by concatenation, so a null
		// name, phone or address shows as the text null instead of throwing.
		userInfo = order.address;

		TextView namePhone1 = (TextView) findViewById(R.id.textView1);
		TextView namePhone2 = (TextView) findViewById(R.id.textView2);
		TextView empty = (TextView) findViewById(R.id.textView3);
		TextView orderAddress = (TextView) findViewById(R.id.textView4);

		namePhone1.setText("" + userInfo.getUserName());
		namePhone2.setText(" " + userInfo.getPhone());
		empty.setText("");
		orderAddress.setText("地址：" + userInfo.getAddress());

	}

	private void requestShopInfo(String shopId) {

		GetShopInfoReq req = new GetShopInfoReq();
		req.setSid(shopId);

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("GetShopInfoReq");
		// Rebinds every view from order before the shop request starts.
		bindViews();
		new OrderInfoTask(this, mContext).execute(msg.toXml());

	}

	private List items;

	private EditText remarkEdit ;
	private RelativeLayout addressLayout ;
	private PullToRefreshListView orderListView;
	private ImageView avatarImage;
	private TextView orderTimeText ;
	private OrderAdapter orderAdapter;
	private TextView sumPriceText ;
	private TextView totalText ;
	private TextView pickNumText;
	private TextView sendTimeText;
	private TextView payTypeText;
	private ImageView telImage;
	private TextView statusText;
	private TextView statusHintText;
	private TextView orderIdText;
	private TextView orderTypeText;
	private void bindViews()
	{
		
		payTypeText= (TextView) findViewById(R.id.tv_zhifufangshi);
		
		// This is the same view that bindViews later finds again as addressLayout, and both steps
		// hide it.
		RelativeLayout rly_add  = (RelativeLayout) findViewById(R.id.rly_add);
		rly_add.setVisibility(View.GONE);
		
		telImage   = (ImageView) findViewById(R.id.iv_tel);
		
		avatarImage = (ImageView) findViewById(R.id.touxiang);
		
		statusText = (TextView) findViewById(R.id.tv_order_status_1);
		statusHintText = (TextView) findViewById(R.id.tv_order_status_2);
		
		addressLayout = (RelativeLayout) findViewById(R.id.rly_add);
		remarkEdit = (EditText) findViewById(R.id.et_beizhu);
		sendTimeText = (TextView) findViewById(R.id.tv_sendtime);
		pickNumText = (TextView) findViewById(R.id.tv_picknum);
		sumPriceText = (TextView) findViewById(R.id.sumPrice);
		totalText = (TextView) findViewById(R.id.tv_heji);
		
		orderTimeText = (TextView) findViewById(R.id.tv_order_time);
		
		orderIdText = (TextView) findViewById(R.id.tv_orderid);
		
		
		orderTypeText = (TextView) findViewById(R.id.tv_order_type);
		
		
		orderListView = (PullToRefreshListView) findViewById(R.id.resultList);
		
		items = order.getGoods();
		// Every row starts checked: four goods give {0..3 = true}. A null goods list throws at
		// size().
		final HashMap<Integer, Boolean> stateCheckedMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < items.size(); i++)
			stateCheckedMap.put(i, true);
		orderAdapter = new OrderAdapter(HisOrderInfo.this, items, new HisOrderEmptyListener(this),
				stateCheckedMap);
		orderListView.setAdapter(orderAdapter);
		
		
		Button  cancelBtn = (Button) findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new RepeatOrderClickListener(this));
		
		{
			addressLayout.setVisibility(View.GONE);
			statusHintText.setVisibility(View.GONE);
		}
		
		// Only "0" shows the completed label. Any other value, including an empty one, shows the
		// cancelled label, and a null status throws at equals.
		String status = order.getStatus();
		
		if (status.equals("0")) {
			statusText.setText("已完成");
		} else  {
			statusText.setText("已取消");
		} 
		
		
		// The sum price is shown as given, while the total gets a currency-unit suffix.
		sumPriceText.setText(order.getSumPrice());
		totalText.setText(order.getTotal()+"元");
		pickNumText.setText(order.getPickNum());
		sendTimeText.setText(order.getSendTime());
		remarkEdit.setText(order.getRemark());
		 
		telImage.setOnClickListener(new OrderCopyClickListener(this));
		
		{
			
			// This default label stays when the pay type is null, empty, or anything other than
			// "1", "2" or "3". Those three codes map, in order, to the three labels below.
			String paytype = "未知";
			
			if(!TextUtils.isEmpty(order.getPayType()))
			{
				if(order.getPayType().equals("1"))
				{
					paytype = "支付宝";
				}else if(order.getPayType().equals("2"))
					paytype ="微信";
				else if(order.getPayType().equals("3"))
					paytype ="货到付款";
			}
			payTypeText.setText(paytype);
			
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "WPayOrder";
		// 构造布局
		setContentView(R.layout.wreceive_order_info);
		initSystemDialog();

		CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);

		mTitleBar.setTitleByString("订单详情");
		mTitleBar.setLeftButtonByImage(R.drawable.top_back);
		mTitleBar.setDelegate(new HisOrderFinishListener(this));

		order = (Order) getIntent().getExtras().getSerializable(
				"INTENT_KEY_TORDER");
		// Logs the whole order at error level. A missing extra leaves order null, so the screen
		// fails here.
		LogUtil.error(TAG,order.toString());
		// The header comes first, and then the body views are bound from the same order.
		bindHeader();

		bindViews();
		
		requestShopInfo(order.getShopId());
		
	}
}
