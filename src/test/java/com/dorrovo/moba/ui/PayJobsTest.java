/*
 * Checks checkout and payment: WPayCurOrder for shop 1, WPayCur_ShopOrder for another shop, and
 * the Pay screen each submission opens. setUp logs a user in and installs a MainTab on shop 2,
 * whose start price, fee and hours the other-shop checkout goes by, and tests that need other
 * hours install it again. checkout builds the PayGoods intent that both checkout screens take, and
 * ownOrderPay drives the own-shop checkout up to an opened Pay screen. Each test then checks
 * totals, toasts, the screens started and what the server lists afterwards.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.post;
import static com.dorrovo.moba.ui.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.PayGoods;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.AddAddressReq;
import com.dorrovo.moba.request.GetAllAddressReq;
import com.dorrovo.moba.request.GetWPayOrderReq;
import com.dorrovo.moba.request.GetWReceiveOrderReq;
import com.dorrovo.moba.request.SetShopAddressReq;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J27-J33: checkout of the own and of another shop, and the Pay screen. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends JobTestSupport {

	/**
	 * The logged-in user's id, sent with the direct list and address requests.
	 */
	String uid;

	@Before
	public void setUp() throws Exception {
		uid = JobTestSupport.logIn("13900000027");
		JobTestSupport.mainTab("2", "邻家便利店", "30.00", "3.00", "00:00-23:59");
	}

	/** The goods as Car hands them to checkout. */
	static Intent checkout(Class<?> screen, String sid, String name, int type, String gid, String price, String count) {
		// One GoodsItem of the given shop, price and count, named after its goods id.
		GoodsItem item = new GoodsItem(gid, "", "goods " + gid, price, "", "", sid);
		item.setNum(count);
		ArrayList<GoodsItem> list = new ArrayList<GoodsItem>();
		list.add(item);
		PayGoods goods = new PayGoods();
		goods.setShopId(sid);
		goods.setShopName(name);
		// type is passed through unchanged; j29 shows that type 1 brings the total to zero.
		goods.setType(type);
		goods.setGoods(list);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("INTENT_KEY_2PAYGOODS", goods);
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	int count(String type, com.dorrovo.moba.request.base.XmlMessage req) throws Exception {
		return ResponseXmlParser.parseWReceiveOrderListResponse(IoUtil.toStream(post(type, req))).getActivities().size();
	}

	/** An own-shop order of two goods at 6.80 submitted from WPayCurOrder: the Pay screen it opens. */
	Pay ownOrderPay() throws Exception {
		// Totals are shown with one decimal and a currency suffix: 2 × 6.80 + 5.00 gives the
		// expected 18.6.
		return ownOrderPay("6.80", "18.6元");
	}

	Pay ownOrderPay(String price, final String total) throws Exception {
		// The address is stored before the checkout opens, since the screen loads it when it
		// starts.
		post("AddAddressReq", new AddAddressReq(uid, "张三", "13900000001", "北京市", "北京市", "朝阳区", "建国路1号"));
		WPayCurOrder order = Robolectric.buildActivity(WPayCurOrder.class,
				checkout(WPayCurOrder.class, "1", "橙果自营店", 0, "101", price, "2")).setup().get();
		// the address and the shop's delivery fee both come in before the order goes
		assertTrue(settle(() -> "张三".equals(text(order, R.id.textView1)) && total.equals(text(order, R.id.tv_heji))));
		// button1 submits; the screen finishes itself and starts Pay with the new order.
		order.findViewById(R.id.button1).performClick();
		assertTrue(settle(order::isFinishing));
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(Pay.class.getName(), pay.getComponent().getClassName());
		return Robolectric.buildActivity(Pay.class, pay).setup().get();
	}

	@Test
	public void j27OwnShopOrderLoadsTheAddressAddsTheFeeAndSubmits() throws Exception {
		Pay pay = ownOrderPay();
		// 13.6 is below the own shop's 20.00: 5.00 delivery fee
		assertEquals("￥18.6", text(pay, R.id.tv_pay_price));
		assertEquals("橙果自营店", text(pay, R.id.tv_pay_subject));
		// Submitting created exactly one order to pay on the server; opening Pay has not paid it.
		assertEquals(1, count("GetWPayOrderReq", new GetWPayOrderReq(uid, "1", "30")));
		// J49: the address of the order is now the default one
		assertEquals(((ShopAddress) ResponseXmlParser.parseAddressListResponse(IoUtil.toStream(post("GetAllAddressReq",
				new GetAllAddressReq(uid)))).getAddresses().get(0)).getId(), AppConfig.limonStore.get(AppConfig.defaultAddressIdKey, pay));
	}

	@Test
	public void j28OtherShopOrderNeedsAnAddressAndOpenHoursThenSubmits() throws Exception {
		Intent in = checkout(WPayCur_ShopOrder.class, "2", "邻家便利店", 0, "204", "22.00", "2");
		WPayCur_ShopOrder noAddress = Robolectric.buildActivity(WPayCur_ShopOrder.class, in).setup().get();
		// With no shop address saved, the screen shows the rll_default prompt and refuses to
		// submit with a toast.
		assertTrue(settle(() -> noAddress.address != null && noAddress.findViewById(R.id.rll_default).isShown()));
		noAddress.findViewById(R.id.button1).performClick();
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

		// Saves an address for shop 2, then installs the tab with hours 00:00-00:00, which are
		// never open at the midday the tests run in, so submitting is refused as closed.
		post("SetShopAddressReq", new SetShopAddressReq(uid, "2", "李四", "13900000002", "北京市", "北京市", "海淀区", "中关村1号"));
		JobTestSupport.mainTab("2", "邻家便利店", "30.00", "3.00", "00:00-00:00");
		WPayCur_ShopOrder closed = Robolectric.buildActivity(WPayCur_ShopOrder.class, in).setup().get();
		assertTrue(settle(() -> "李四".equals(text(closed, R.id.textView1))));
		closed.findViewById(R.id.button1).performClick();
		assertEquals("已经停止营业", ShadowToast.getTextOfLatestToast());

		JobTestSupport.mainTab("2", "邻家便利店", "30.00", "3.00", "00:00-23:59");
		WPayCur_ShopOrder order = Robolectric.buildActivity(WPayCur_ShopOrder.class, in).setup().get();
		// 2 × 22.00 = 44.0 reaches shop 2's 30.00 start price, so its 3.00 fee is not added.
		assertTrue(settle(() -> "李四".equals(text(order, R.id.textView1)) && "44.0元".equals(text(order, R.id.tv_heji))));
		// The chosen delivery time goes with the order and shows up in the server's to-pay list.
		order.onDateSelected("12-01 10:30");
		order.findViewById(R.id.button1).performClick();
		assertTrue(settle(order::isFinishing));
		assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
		// The Pay intent carries the submitted Order with its total and the chosen address.
		Order submitted = (Order) shadowOf(order).getNextStartedActivity().getSerializableExtra("INTENT_KEY_TORDER");
		assertEquals("44.0", submitted.getPrice());
		assertEquals("李四", submitted.address.getName());
		assertTrue(post("GetWPayOrderReq", new GetWPayOrderReq(uid, "1", "30")).contains("12-01 10:30"));
	}

	@Test
	public void j29ZeroPriceOrderIsPaidAtOnce() throws Exception {
		post("SetShopAddressReq", new SetShopAddressReq(uid, "2", "李四", "13900000002", "北京市", "北京市", "海淀区", "中关村1号"));
		// A type 1 checkout at 3.00 shows a total of 0, so submitting settles it at once: no Pay
		// screen starts and the order goes straight to waiting for receipt.
		WPayCur_ShopOrder order = Robolectric.buildActivity(WPayCur_ShopOrder.class,
				checkout(WPayCur_ShopOrder.class, "2", "邻家便利店", 1, "201", "3.00", "1")).setup().get();
		assertTrue(settle(() -> "李四".equals(text(order, R.id.textView1))));
		assertEquals("0元", text(order, R.id.tv_heji));
		order.findViewById(R.id.button1).performClick();
		assertTrue(settle(order::isFinishing));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(order).getNextStartedActivity());
		assertEquals(1, count("GetWReceiveOrderReq", new GetWReceiveOrderReq(uid, "1", "30")));
	}

	@Test
	public void j30AlipayAnswersUnpaid() throws Exception {
		Pay pay = ownOrderPay();
		pay.findViewById(R.id.btn_alipay).performClick();
		assertTrue(settle(() -> "\u652f\u4ed8\u5931\u8d25".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(pay.isFinishing());
		assertEquals(1, count("GetWPayOrderReq", new GetWPayOrderReq(uid, "1", "30")));
	}

	@Test
	public void j31WeChatPayWithoutAPrepayIdLeavesTheOrderToPay() throws Exception {
		// 2 x 1.70 + 5.00: 8.4 yuan asks for 840 fen
		Pay pay = ownOrderPay("1.70", "8.4元");
		pay.findViewById(R.id.btn_wxpay).performClick();
		assertTrue(settle(() -> pay.prepayParams != null));
		// The first wxpay log holds the request body, whose total_fee is given in fen.
		assertTrue(ShadowLog.getLogsForTag("wxpay").get(0).msg.contains("<total_fee>840</total_fee>"));
		// Without a prepay id the latest dialog is closed again, and the order stays to pay.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(pay.isFinishing());
		assertEquals(1, count("GetWPayOrderReq", new GetWPayOrderReq(uid, "1", "30")));
	}

	@Test
	public void j32j33CashOnDeliveryIsConfirmedPaidOnTheServerAndReported() throws Exception {
		Pay pay = ownOrderPay();
		// Cash on delivery first asks for confirmation; dialog_button_1 accepts.
		pay.findViewById(R.id.btn_cash).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.dialog_button_1).performClick();
		// Pay finishes once the server has confirmed, and the PaymentReporter log may come later,
		// so the test waits for both.
		assertTrue(settle(() -> pay.isFinishing() && !ShadowLog.getLogsForTag("PaymentReporter").isEmpty()));
		// The result code Pay leaves is 0.
		assertEquals(0, shadowOf(pay).getResultCode());
		assertTrue(ShadowLog.getLogsForTag("PaymentReporter").get(0).msg.contains("code " + pay.order.getId()));
		assertEquals(0, count("GetWPayOrderReq", new GetWPayOrderReq(uid, "1", "30")));
		// The order now sits in the to-receive list with paytype 3.
		assertTrue(post("GetWReceiveOrderReq", new GetWReceiveOrderReq(uid, "1", "30")).contains("\"paytype\":\"3\""));
	}
}
