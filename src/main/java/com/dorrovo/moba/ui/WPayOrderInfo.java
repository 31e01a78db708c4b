/*
 * Shows the details of an existing order passed in the intent under INTENT_KEY_TORDER. onCreate
 * logs the order, fills the address rows from order.address through bindAddress, binds the goods
 * list and labels in initViews, and then requestShopInfo sends a shop info request through
 * PayOrderInfoLoadTask. initViews also uses the order status to decide whether the action area is
 * shown, and connects three buttons to their click handlers.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.OrderAdapter;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.GetShopInfoReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.bean.WrapperResponse;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.LogUtil;

import java.util.HashMap;
import java.util.List;

public class WPayOrderInfo extends BaseActivity  {

	Order order;
	private TextView sumPriceView, totalView;
	private TextView pickNumView;
	private TextView sendTimeView;
	private EditText remarkInput;

	private ListView goodsListView;

	private List goodsList;

	private OrderAdapter adapter;

	WrapperResponse shopInfo;



	ShopAddress address;

	private void bindAddress() {
		// order.address must be non-null here; because each getter result is joined to a string, a
		// null name or mobile shows as the text "null" instead of failing.
		address = order.address;

		TextView name = (TextView) findViewById(R.id.textView1);
		TextView mobile = (TextView) findViewById(R.id.textView2);
		TextView defaultTip = (TextView) findViewById(R.id.textView3);
		TextView addr = (TextView) findViewById(R.id.textView4);

		name.setText("" + address.getName());
		mobile.setText(" " + address.getMobile());
		defaultTip.setText("");
		addr.setText("地址：" + address.getAddress());
	}

	/**
	 * Sends the given shop id as a GetShopInfoReq, running initViews again before
	 * PayOrderInfoLoadTask starts.
	 */
	private void requestShopInfo(String id) {
		GetShopInfoReq getShopInfo = new GetShopInfoReq();
		getShopInfo.setSid(id);
		RequestMessage requestMessage = new RequestMessage();
		requestMessage.setBody(getShopInfo);
		requestMessage.buildMessage("GetShopInfoReq");
		initViews();
		new PayOrderInfoLoadTask(this, mContext).execute(requestMessage.toXml());
	}

	private void initViews() {
		// A null or empty status leaves the action area as the layout defines it; only a non-empty
		// status changes its visibility.
		RelativeLayout rlyAdd =(RelativeLayout) findViewById(R.id.rly_add);


		// 状态不为"0"的订单已失效，隐藏操作区域
		if(!TextUtils.isEmpty(order.getStatus()))
        {
            if(!order.getStatus().equals("0"))
            {
                rlyAdd.setVisibility(View.GONE);
                ((TextView)findViewById(R.id.tv_wpay)).setText("已失效");
            }
            else
            {
                rlyAdd.setVisibility(View.VISIBLE);
            }
        }

		callButton = (ImageView) findViewById(R.id.iv_tel);
		remarkInput = (EditText) findViewById(R.id.et_beizhu);
		sendTimeView = (TextView) findViewById(R.id.tv_sendtime);
		pickNumView = (TextView) findViewById(R.id.tv_picknum);
		sumPriceView = (TextView) findViewById(R.id.sumPrice);
		totalView = (TextView) findViewById(R.id.tv_heji);
		goodsListView = (ListView) findViewById(R.id.resultList);

		// The adapter shows the order's own goods list, and the loop below marks every index as
		// selected.
		goodsList = order.getGoodsList();

		HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < goodsList.size(); i++) {
			isSelected.put(i, true);
		}

		adapter = new OrderAdapter(this,
				goodsList, new PayOrderInfoCallback(this), isSelected);
		goodsListView.setAdapter(adapter);

		Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new PayOrderInfoPayClick(this));

		Button cancelBtn = (Button) findViewById(R.id.btn_cancel);

		cancelBtn.setOnClickListener(new PayOrderInfoRepeatClick(this));

		callButton.setOnClickListener(new PayOrderInfoAddressClick(this));
		sumPriceView.setText(order.getShopName());
		// The total comes from the stored order value, followed by 元, and is not summed from the
		// goods.
		totalView.setText(order.getTotalPrice() + "元");
		pickNumView.setText(order.getPickNum());
		sendTimeView.setText(order.getSendTime());
		remarkInput.setText(order.getRemark());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every request code falls to the default branch, so results only reach the superclass.
		switch (requestCode) {
			default:
				break;
		}
	}
    private ImageView callButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "WPayOrder";

		setContentView(R.layout.wpayorder);

		initSystemDialog();

		CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleByString("待付款订单");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new PayOrderInfoCloseListener(this));

		// The intent must carry the Order, since the log call, bindAddress and initViews all read
		// it immediately.
		order = (Order) getIntent().getExtras().getSerializable("INTENT_KEY_TORDER");

		LogUtil.error(TAG,order.toString());

		// Address binding does not depend on the status check that initViews makes.
		bindAddress();
		initViews();
		requestShopInfo(order.getShopId());
	}

	@Override
	public void onRefresh() {

	}

}
