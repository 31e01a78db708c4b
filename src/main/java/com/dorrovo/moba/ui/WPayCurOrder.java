/*
 * Shows a pending order built from the PayGoods carried by the launching intent. onCreate reads
 * that PayGoods, binds the views, and starts PayCurOrderLoadAddressTask with a request for the
 * user's addresses; requestShopInfo then starts PayCurOrderFreightTask with a shop info request.
 * initViews lists the goods with every row selected, attaches the address and submit click
 * handlers, and calls buildGoodsJson so that totalPrice and orderGoods are filled before the price
 * labels are written. onActivityResult fills the address block when the address screen returns.
 * payGoods must be set before initViews runs, because initViews and buildGoodsJson both read from
 * it.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.adapter.CurrentCartAdapter;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.OrderGoods;
import com.dorrovo.moba.bean.PayGoods;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.GetAllAddressReq;
import com.dorrovo.moba.request.GetShopInfoReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.bean.AddressListResponse;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.DensityUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WPayCurOrder extends BaseActivity {

    AddressListResponse shopInfo;
    ShopAddress address;
    private PullToRefreshListView listView;
    private TextView sumPriceView;
    /**
     * Sum of count times price over all goods, reset to zero and rebuilt by every buildGoodsJson
     * call; it feeds the total and goods amount labels.
     */
    float totalPrice;
    private CurrentCartAdapter adapter;
    RelativeLayout defaultAddressLayout, addAddressLayout;
    /**
     * Holds the goods taken from payGoods; buildGoodsJson casts each element to GoodsItem.
     */
    private ArrayList goodsList;
    PayGoods payGoods;
    TextView totalView, orderTimeView, deliveryFeeView;
    private TextView goodsAmountView;
    /**
     * Replaced with a new Order on every buildGoodsJson call, holding one OrderGoods for each
     * goods item.
     */
    Order orderGoods;

    @Override
    public void onRefresh() {

    }

    /**
     * Sends the shop id from payGoods as a GetShopInfoReq, passing this activity and the XML
     * message to PayCurOrderFreightTask.
     */
    private void requestShopInfo() {
        GetShopInfoReq getShopInfo = new GetShopInfoReq();
        getShopInfo.setSid(payGoods.getShopId());
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setBody(getShopInfo);
        requestMessage.buildMessage("GetShopInfoReq");
        // This is the second initViews call after onCreate's, so the adapter, listeners,
        // totalPrice and labels are all rebuilt before the task starts.
        initViews();
        new PayCurOrderFreightTask(this, mContext).execute(requestMessage.toXml());
    }

    private void initViews() {
        deliveryFeeView = (TextView) findViewById(R.id.tv_peisongfei);
        goodsAmountView = (TextView) findViewById(R.id.tv_shangpinjine);
        sumPriceView = (TextView) findViewById(R.id.sumPrice);
        totalView = (TextView) findViewById(R.id.tv_heji);

        orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        defaultAddressLayout = (RelativeLayout) findViewById(R.id.rll_default_address);
        addAddressLayout = (RelativeLayout) findViewById(R.id.rll_default);

        listView = (PullToRefreshListView) findViewById(R.id.resultList);

        goodsList = payGoods.getGoodsList();

        // Every row starts selected, so three goods give the map {0:true, 1:true, 2:true}.
        HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < goodsList.size(); i++) {
            isSelected.put(i, true);
        }

        adapter = new CurrentCartAdapter(this, goodsList, new PayCurOrderCallbackAdapter(this), isSelected);
        listView.setAdapter(adapter);
        adapter.notifyDataSetInvalidated();
        listView.invalidate();

        addAddressLayout.setOnClickListener(new PayCurOrderChooseAddressListener(this));

        defaultAddressLayout.setOnClickListener(new PayCurOrderSelectAddressListener(this));

        Button submitButton = (Button) findViewById(R.id.button1);
        submitButton.setOnClickListener(new PayCurOrderSubmitListener(this));

        // Must run before the labels below, because it is what sets totalPrice; the JSON string it
        // returns is not kept here.
        buildGoodsJson();
        orderTimeView.setText("订单时间：" + DensityUtil.getCurrentTime());
        sumPriceView.setText("商家信息：" + payGoods.getShopName());
        totalView.setText(totalPrice + "元");
        goodsAmountView.setText("商品金额：￥" + totalPrice);
        // The fee label always starts at zero here, whatever the shop info request later returns.
        deliveryFeeView.setText("配送费用：￥0");

    }

    /**
     * 生成商品列表JSON，并计算商品总价
     */
    final String buildGoodsJson() {
        try {
            // Reset first so that a repeated call does not add to an earlier sum.
            totalPrice = 0;

            JSONArray array = new JSONArray();
            JSONObject goodsObject = new JSONObject();
            int count = goodsList.size();

            orderGoods = new Order();
            List<OrderGoods> list = new ArrayList<OrderGoods>();

            // Each item adds an id and count object to the JSON array, adds its count times price
            // to totalPrice, and adds an OrderGoods linked to orderGoods.
            for (int i = 0; i < count; i++) {
                GoodsItem goods = (GoodsItem) goodsList.get(i);

                JSONObject object = new JSONObject();
                object.put("id", goods.getId());
                object.put("count", goods.getCount());
                array.put(object);
                try {
                    // Count "2" and price "3.5" add 7.0; if the count or price fails to parse,
                    // only this item's share of the total is skipped, and the item still goes into
                    // the JSON and the order.
                    totalPrice += Integer.parseInt(goods.getCount())
                            * Float.parseFloat(goods.getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OrderGoods gdsObject = new OrderGoods(orderGoods);
                gdsObject.count = goods.getCount();
                gdsObject.gid = goods.getId();
                gdsObject.name = goods.getName();
                gdsObject.price = goods.getPrice();
                list.add(gdsObject);
            }
            orderGoods.setGoodsList(list);

            goodsObject.put("goodslist", array);
            // The result has the form {"goodslist":[{"id":...,"count":...}]}.
            return goodsObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; totalPrice keeps whatever sum was reached before the
        // failure.
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with result code 0 is handled. A returned intent fills the name,
        // mobile and address rows and shows the filled block. A null intent shows the add-address
        // block instead.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 0:
                        if (data != null) {
                            TextView name = (TextView) findViewById(R.id.textView1);
                            TextView mobile = (TextView) findViewById(R.id.textView2);
                            TextView defaultTip = (TextView) findViewById(R.id.textView3);
                            TextView address = (TextView) findViewById(R.id.textView4);
                            this.address = (ShopAddress) data.getExtras().getSerializable("INTENT_KEY_ADDRESS");
                            name.setText(this.address.getName());
                            mobile.setText(this.address.getMobile());
                            defaultTip.setText("【默认】");
                            address.setText(this.address.getAddress());
                            addAddressLayout.setVisibility(View.GONE);
                            defaultAddressLayout.setVisibility(View.VISIBLE);
                        } else {
                            addAddressLayout.setVisibility(View.VISIBLE);
                            defaultAddressLayout.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "WPayOrder";

        setContentView(R.layout.wpaycrorder);
        initSystemDialog();

        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleByString("待付款订单");
        titleBar.setLeftButtonByImage(R.drawable.top_back);
        titleBar.setDelegate(new PayCurOrderFinishListener(this));
        // The intent must carry a PayGoods under INTENT_KEY_2PAYGOODS, since initViews reads it
        // right below.
        payGoods = (PayGoods) getIntent().getExtras().getSerializable("INTENT_KEY_2PAYGOODS");

        // The user id comes from the update manager's checker and becomes a string by
        // concatenation.
        GetAllAddressReq addressRequest = new GetAllAddressReq(
                "" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setBody(addressRequest);
        requestMessage.buildMessage("GetAllAddressReq");
        // The views are bound before either network task starts.
        initViews();
        new PayCurOrderLoadAddressTask(WPayCurOrder.this, mContext).execute(requestMessage.toXml());

        requestShopInfo();
    }
}
