/*
 * Shows a pending shop order from the PayGoods in the launching intent and lets the user submit it
 * with a delivery time and a remark. onCreate takes the shop from the application's main tab,
 * binds the views through initViews, and starts PayCurLoadTask with a shop address request;
 * requestShopInfo then starts PayCurPriceTask. buildGoodsJson fills totalPrice and orderGoods, and
 * payOrder later sends orderGoods' id in a PayOrderReq through PayCurSubmitTask. clearCart sends a
 * delete-all cart request for the shop, and onDateSelected writes a chosen delivery time into its
 * label.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.adapter.CurrentCartAdapter;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.OrderGoods;
import com.dorrovo.moba.bean.PayGoods;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.custom_control.ListViewForScrollView;
import com.dorrovo.moba.custom_control.datepicker.OnDateSelectedListener;
import com.dorrovo.moba.request.DelCarAllReq;
import com.dorrovo.moba.request.GetShopAddressRequest;
import com.dorrovo.moba.request.GetShopInfoReq;
import com.dorrovo.moba.request.PayOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.bean.ResponseBody;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.DensityUtil;
import com.dorrovo.toolutil.StringSplitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WPayCur_ShopOrder extends BaseActivity implements OnDateSelectedListener {

    ResponseBody shopInfo;
    /**
     * Sum of count times price in double precision, reset and rebuilt by every buildGoodsJson
     * call.
     */
    double totalPrice;
    Button submitButton;
    private TextView sumPriceView;
    CurrentCartAdapter adapter;
    RelativeLayout defaultAddressLayout, addAddressLayout;
    ShopAddress address;
    private ListViewForScrollView listView;
    ArrayList goodsList;
    PayGoods payGoods;
    TextView totalView, orderTimeView, goodsAmountView;
    TextView deliveryFeeView;
    /**
     * Rebuilt by buildGoodsJson; payOrder reads its id.
     */
    Order orderGoods;
    TextView deliverTimeView;
    EditText remarkInput;
    ShopDetail shop;

    @Override
    public void onRefresh() {

    }

    /**
     * 开始支付
     *
     * @param deliverTime
     * @param remark
     */
    final void payOrder(String deliverTime, String remark) {
        // orderGoods must already be set by buildGoodsJson, which initViews calls, or getId runs
        // on null; the uid, order id, delivery time and remark go into the request in that order.
        PayOrderReq payOrder = new PayOrderReq(
                "" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, orderGoods.getId(), deliverTime, remark);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setBody(payOrder);
        requestMessage.buildMessage("PayOrderReq");
        new PayCurSubmitTask(WPayCur_ShopOrder.this,
                mContext).execute(requestMessage.toXml());
    }

    /**
     * 是否能提交订单
     */
    final boolean canSubmit() {
        // Returns true in every case.
        return true;
    }

    /**
     * Sends the shop id from payGoods as a GetShopInfoReq, runs initViews once more, and starts
     * PayCurPriceTask with the XML.
     */
    private void requestShopInfo() {
        GetShopInfoReq getShopInfo = new GetShopInfoReq();
        getShopInfo.setSid(payGoods.getShopId());
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setBody(getShopInfo);
        requestMessage.buildMessage("GetShopInfoReq");
        initViews();
        new PayCurPriceTask(WPayCur_ShopOrder.this, mContext).execute(requestMessage.toXml());
    }

    /**
     * 当前时间是否在配送时间段（如 "08:00-20:00"）内
     */
    final boolean isInDeliveryTime(String time) {
        try {
            // Colons are removed from the bounds and both sides are compared as integers with
            // strict inequalities. For "08:00-20:00" the range becomes 800 to 2000, so a current
            // value of 1230 is inside, while exactly 800 or 2000 is outside.
            String current = DensityUtil.getCurrentHourMinute();
            String[] times = StringSplitter.split(time, "-");
            return (Integer.parseInt(current) > Integer.parseInt(times[0].replace(":", "")))
                    && (Integer.parseInt(current) < Integer.parseInt(times[1].replace(":", "")));
        } catch (Exception e) {
            // Any parsing failure, such as a bound that is not numeric, prints the trace and falls
            // through to false.
            e.printStackTrace();
        }
        return false;
    }

    private void initViews() {
        remarkInput = (EditText) findViewById(R.id.et_beizhu);
        deliverTimeView = (TextView) findViewById(R.id.tv_peisongshijian);

        deliveryFeeView = (TextView) findViewById(R.id.tv_peisongfei);
        goodsAmountView = (TextView) findViewById(R.id.tv_shangpinjine);
        sumPriceView = (TextView) findViewById(R.id.sumPrice);
        totalView = (TextView) findViewById(R.id.tv_heji);
        orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        defaultAddressLayout = (RelativeLayout) findViewById(R.id.rll_default_address);
        addAddressLayout = (RelativeLayout) findViewById(R.id.rll_default);
        listView = (ListViewForScrollView) findViewById(R.id.resultList);

        goodsList = payGoods.getGoodsList();
        // Every row starts selected: index i maps to true for each goods item.
        HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < goodsList.size(); i++) {
            isSelected.put(i, true);
        }
        adapter = new CurrentCartAdapter(this, goodsList, new ShopOrderItemCallback(this), isSelected);
        listView.setAdapter(adapter);
        adapter.notifyDataSetInvalidated();
        listView.invalidate();

        addAddressLayout.setOnClickListener(new ShopOrderEditAddressListener(this));
        defaultAddressLayout.setOnClickListener(new ShopOrderAddAddressListener(this));

        submitButton = (Button) findViewById(R.id.button1);
        submitButton.setOnClickListener(new ShopOrderSubmitListener(this));
        // Sets totalPrice and orderGoods; it must come before the labels below and before any
        // payOrder call.
        buildGoodsJson();
        orderTimeView.setText("订单时间：" + DensityUtil.getCurrentTime());
        sumPriceView.setText("商家信息：" + payGoods.getShopName());
        totalView.setText(totalPrice + "元");
        goodsAmountView.setText("￥" + totalPrice);
        deliveryFeeView.setText("配送费用：￥0");

        // For a PayGoods of type 1, the total label is overwritten with 0元, while the goods amount
        // label still shows the computed sum.
        if (payGoods.getType() == 1) {
            totalView.setText("0元");
        }

        canSubmit();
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

            for (int i = 0; i < count; i++) {
                GoodsItem goods = (GoodsItem) goodsList.get(i);

                JSONObject object = new JSONObject();
                object.put("id", goods.getId());
                object.put("count", goods.getCount());
                // Each entry carries id, count and price exactly as the goods item returns them.
                object.put("price", goods.getPrice());
                array.put(object);
                try {
                    // Count "3" and price "2.50" add 7.5; an item whose count or price fails to
                    // parse adds nothing but still goes into the JSON and the order.
                    totalPrice += Integer.parseInt(goods.getCount())
                            * Double.parseDouble(goods.getPrice());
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
            // The result has the form {"goodslist":[{"id":...,"count":...,"price":...}]}.
            return goodsObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; totalPrice keeps the sum reached before the failure.
        return "";
    }

    /**
     * Needs shop from onCreate. A failure while building the request is caught and printed, and
     * then no request is sent.
     */
    final void clearCart() {
        try {
            RequestMessage req = new RequestMessage();
            // The user id and the shop's id together select the cart that DelCarAllReq clears.
            req.setBody(new DelCarAllReq("" + UpdateManager.getSingleton().getChecker(this).getUserInfo()
                    .uid, shop.id));
            req.buildMessage("DelCarAllReq");
            new PayCurFetchTask(this, WPayCur_ShopOrder.this).execute(req.toXml());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSelected(String date) {
        // Shows the picked value unchanged in the delivery time label.
        deliverTimeView.setText(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with result code 0 is handled. A returned ShopAddress replaces the
        // shown name, mobile and address and swaps the add block for the filled one. A null intent
        // leaves both blocks as they were.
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

        setContentView(R.layout.wpaycrorder_shop);
        initSystemDialog();

        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleByString("待付款订单");
        titleBar.setLeftButtonByImage(R.drawable.top_back);
        titleBar.setDelegate(new ShopOrderFinishListener(this));

        // A PayGoods must be in the intent under this key before initViews, which reads its goods
        // list, shop name and type.
        payGoods = (PayGoods) getIntent().getExtras().getSerializable("INTENT_KEY_2PAYGOODS");
        // shop comes from the main tab held by the application, and clearCart later uses its id.
        shop = ((MyApplication) getApplication()).getMainTab().getShopInfo();

        // Binds the views before the address request is built; requestShopInfo below runs
        // initViews a second time and then starts the price task.
        initViews();
        GetShopAddressRequest addressRequest = new GetShopAddressRequest(
                "" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, payGoods.getShopId());
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setBody(addressRequest);
        requestMessage.buildMessage("GetShopAddressReq");
        new PayCurLoadTask(WPayCur_ShopOrder.this, mContext).execute(requestMessage
                .toXml());


        requestShopInfo();
    }
}
