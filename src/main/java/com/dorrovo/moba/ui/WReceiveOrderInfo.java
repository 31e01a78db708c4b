/*
 * Shows the details of one order passed in through the launching Intent, then sends a shop-info
 * request for that order's shop. onCreate reads the Order first, because bindShopInfo and
 * initViews both read the order field. bindShopInfo fills the shop header from order.address.
 * initViews looks up the detail views, builds the item list adapter and fills the status, price,
 * time, remark and payment fields. requestShopInfo calls initViews again before handing the
 * serialized request to ReceiveOrderInfoLoadTask.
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
import com.dorrovo.moba.request.GetAddressReq;
import com.dorrovo.moba.request.GetShopInfoReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class WReceiveOrderInfo extends BaseActivity{

	private EditText remarkEdit;

	private TextView payTypeText, orderTimeText, pickNumText,
            orderIdText, sumPriceText, totalText,
            sendTimeText, statusText1, statusText2, orderTypeText;

	private PullToRefreshListView orderListView;
	
	private RelativeLayout addLayout;
	
	private OrderAdapter orderAdapter;
	
	private ImageView avatarImage, telImage;
	
	/**
	 * Set in initViews to the list returned by order.getItems(), and given to the adapter as its
	 * data.
	 */
	private List orderList;
	
	/**
	 * Assigned from order.address in bindShopInfo, not from the shop-info response.
	 */
	ShopAddress shopInfo;
	
	Order order;
	
	WrapperResponse dataHelper;

    /**
     * Empty override, so a refresh call does nothing on this screen.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "WPayOrder";
        setContentView(R.layout.wreceive_order_info);
		initSystemDialog();
		CustomTitleBar titlebar = (CustomTitleBar)findViewById(R.id.title_bar);
		titlebar.setTitleByString("订单详情");
		titlebar.setLeftButtonByImage(R.drawable.top_back);
		titlebar.setDelegate(new ReceiveOrderInfoCloseListener(this));
		// The caller must put an Order under "INTENT_KEY_TORDER"; getExtras() returns null when
		// the Intent has no extras, and a missing Order makes the toString call below throw.
		order = (Order) getIntent().getExtras().getSerializable("INTENT_KEY_TORDER");
		LogUtil.error(TAG, order.toString());
		// the address request is built but not sent
		GetAddressReq body = new GetAddressReq(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"", order.getAddressId());
		RequestMessage message = new RequestMessage();
		message.setBody(body);
		message.buildMessage("GetAddressReq");
		// This must run after the order is read, because it takes the shop from order.address, and
		// that shop must be non-null.
		bindShopInfo();
		initViews();
		requestShopInfo(order.getShopId());
	}

	private void bindShopInfo() {
		shopInfo = order.address;
        TextView shopNameText = (TextView)findViewById(R.id.textView1);
		TextView shopAddressText = (TextView)findViewById(R.id.textView2);
		TextView shopPhoneText = (TextView) findViewById(R.id.textView3);
		TextView accountText = (TextView) findViewById(R.id.textView4);
		// String concatenation turns a null shop name into the text "null" rather than throwing.
		shopNameText.setText(""+shopInfo.getShopName());
		shopAddressText.setText(" "+shopInfo.getContact());
		// The phone field is always cleared, whatever the shop data holds.
		shopPhoneText.setText("");
		accountText.setText("地址："+shopInfo.getAddress());
	}

	private void requestShopInfo(String shopid) {
		// Builds the request with the shop id as sid, wraps it in a RequestMessage and passes the
		// XML form as the single argument to ReceiveOrderInfoLoadTask.
		GetShopInfoReq request = new GetShopInfoReq();
		request.setSid(shopid);
		RequestMessage message = new RequestMessage();
		message.setBody(request);
		message.buildMessage("GetShopInfoReq");
		// Looks up the views again and builds a new adapter over order.getItems() before the task
		// starts.
		initViews();
		new ReceiveOrderInfoLoadTask(this, mContext).execute(message.toXml());
	}
	
	private void initViews() {
		telImage = (ImageView)findViewById(R.id.iv_tel);
		payTypeText = (TextView)findViewById(R.id.tv_zhifufangshi);
		avatarImage = (ImageView)findViewById(R.id.touxiang);
		statusText1 = (TextView) findViewById(R.id.tv_order_status_1);
		statusText2 = (TextView) findViewById(R.id.tv_order_status_2);
		addLayout = (RelativeLayout) findViewById(R.id.rly_add);
		remarkEdit = (EditText) findViewById(R.id.et_beizhu);
		sendTimeText = (TextView) findViewById(R.id.tv_sendtime);
		pickNumText = (TextView) findViewById(R.id.tv_picknum);
		sumPriceText = (TextView) findViewById(R.id.sumPrice);
		totalText = (TextView) findViewById(R.id.tv_heji);
		orderTimeText = (TextView) findViewById(R.id.tv_order_time);
		orderIdText = (TextView) findViewById(R.id.tv_orderid);
		orderTypeText = (TextView) findViewById(R.id.tv_order_type);
		orderListView = (PullToRefreshListView) findViewById(R.id.resultList);
		orderList = order.getItems();
		// Keys are item positions from 0 to size-1, so three items give {0=true, 1=true, 2=true}.
		HashMap isOpenMap = new HashMap();
		for(int i=0;i<orderList.size();i++){
			isOpenMap.put(i, true);//默认都是打开
		}
		orderAdapter = new OrderAdapter(this, orderList, new ReceiveOrderInfoCallback(this), isOpenMap);
		orderListView.setAdapter(orderAdapter);
		Button cancelBt = (Button)findViewById(R.id.btn_cancel);
		cancelBt.setOnClickListener(new ReceiveOrderInfoRepeatClick(this));
			
		// equals is called on the status, so a null status throws here. Status "0" shows the add
		// layout and the confirmation-wait text. Any other status hides the layout and shows the
		// delivery-wait text with a fixed 15-minute estimate; statusText2 is only set in that
		// branch.
		if(order.getStatus().equals("0")){
			addLayout.setVisibility(View.VISIBLE);
			statusText1.setText("等待商家确认订单");
		}else{
			addLayout.setVisibility(View.GONE);
			statusText1.setText("等待收货");
			statusText2.setText("预计"+15+"分钟送达");
		}
			sumPriceText.setText(order.getSumPrice());
			// The total gets a currency suffix, while sumPrice is shown as returned.
			totalText.setText(order.getTotal()+"元");
			pickNumText.setText(order.getPickNum());
			sendTimeText.setText(order.getSendTime());
			remarkEdit.setText(order.getRemark());
			telImage.setOnClickListener(new ReceiveOrderInfoAddressClick(this));
			// Pay codes "1", "2" and "3" map to fixed labels; TextUtils.isEmpty also covers null,
			// so a null, empty or unmatched code keeps this default label.
			String strPayType = "未知";
			if(!TextUtils.isEmpty(order.getPayType())){
			if(order.getPayType().equals("1")){
				strPayType = "支付宝";
			}else if(order.getPayType().equals("2")){
				strPayType = "微信";
			}else if(order.getPayType().equals("3")){
				strPayType = "货到付款";
			}
			}
			payTypeText.setText(strPayType);
			
		
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch has only a default branch, so every result is ignored after the super call.
		switch (requestCode) {
		default:
			return;
		}
	}


	



}
