package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.post;
import static com.dorrovo.moba.ui.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.AddAddressReq;
import com.dorrovo.moba.request.GetAllAddressReq;
import com.dorrovo.moba.request.GetHistoryOrderRequest;
import com.dorrovo.moba.request.GetWPayOrderReq;
import com.dorrovo.moba.request.GetWReceiveOrderReq;
import com.dorrovo.moba.request.PayOrderReq;
import com.dorrovo.moba.request.SubmitOrderReq;
import com.dorrovo.moba.request.UpdateOrderReq;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J34-J40b: the order lists and details against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends JobTestSupport {

	/**
	 * The logged-in user's id from logIn, sent with every direct request.
	 */
	String uid;
	/**
	 * Id of the single address added in setUp, the first and only entry the server lists for this
	 * user.
	 */
	String aid;

	@Before
	public void setUp() throws Exception {
		uid = JobTestSupport.logIn("13900000034");
		JobTestSupport.mainTab("1", "橙果自营店", "20.00", "5.00", "00:00-23:59");
		post("AddAddressReq", new AddAddressReq(uid, "王五", "13900000003", "北京市", "北京市", "东城区", "东四1号"));
		// The id is read back with a separate list request, because the reply to AddAddressReq is
		// not parsed.
		aid = ((ShopAddress) ResponseXmlParser.parseAddressListResponse(IoUtil.toStream(
				post("GetAllAddressReq", new GetAllAddressReq(uid)))).getAddresses().get(0)).getId();
	}

	/** A new order to pay of one goods of shop 1; its id. */
	String submit(String gid) throws Exception {
		// Submits to shop 1 with address aid and a JSON goods list of one item with count 1; the
		// new id comes from the parsed order detail.
		return ResponseXmlParser.parseOrderInfoResponse(IoUtil.toStream(post("SubmitOrderReq",
				new SubmitOrderReq(uid, "1", aid, "0", "2", "加急", "{\"goodslist\":[{\"id\":\"" + gid + "\",\"count\":\"1\"}]}"))))
				.getDetail().id;
	}

	/** A new order waiting for receipt (paid cash on delivery); its id. */
	String paid(String gid) throws Exception {
		String oid = submit(gid);
		// Pay type "3" is cash on delivery, which moves the order to waiting for receipt without
		// any payment service.
		post("PayOrderReq", new PayOrderReq(uid, oid, "3", "20240101120000"));
		return oid;
	}

	int count(String type, com.dorrovo.moba.request.base.XmlMessage req) throws Exception {
		// Replies to both GetWPayOrderReq and GetWReceiveOrderReq go through the to-receive list
		// parser; only the number of entries is used.
		return ResponseXmlParser.parseWReceiveOrderListResponse(IoUtil.toStream(post(type, req))).getActivities().size();
	}

	static View row(BaseAdapter adapter, ListView list, int position) {
		// A fresh row built by the adapter with no view to reuse, so a test can click a row's
		// button without the ListView laying it out.
		return adapter.getView(position, null, list);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A user sees the view: it is shown and lies inside the window. */
	static boolean inWindow(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Compares the view's bottom edge, its top in window coordinates plus its height, with the
		// root view's height; a view pushed below the window fails.
		return v.isShown() && at[1] + v.getHeight() <= v.getRootView().getHeight();
	}

	static <T extends Activity> T open(Class<T> screen, Order order) {
		// The Order goes in as the serializable extra INTENT_KEY_TORDER, the key the list screens
		// use when they open a detail.
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("INTENT_KEY_TORDER", order)).setup().get();
	}

	@Test
	public void j34OrdersToPayPageAndSayNoMoreData() throws Exception {
		submit("101");
		submit("102");
		WPayOrderList list = Robolectric.buildActivity(WPayOrderList.class).setup().get();
		assertTrue(settle(() -> list.adapter.getCount() == 2 && list.totalPages == 1));
		// Two orders fill one page, so refresh(false), the load-more direction, has no page left
		// and toasts instead of loading.
		list.listView.refresh(false);
		assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
		submit("103");
		// The short pause lets the toast and the load finish before refresh(true) reloads from the
		// first page and picks up the third order.
		JobTestSupport.settleFor(200);
		list.listView.refresh(true);
		assertTrue(settle(() -> list.adapter.getCount() == 3));
	}

	@Test
	public void j34j38ListsPagedOnComeBackAtTheirFirstPage() throws Exception {
		// Thirty-one orders exceed the 30-row page by one: the first load shows 30 rows of 2
		// pages, and one load-more adds the last.
		String[] ids = new String[31];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = submit("101");
		}
		ActivityController<WPayOrderList> toPay = Robolectric.buildActivity(WPayOrderList.class).setup();
		WPayOrderList list = toPay.get();
		assertTrue(settle(() -> list.adapter.getCount() == 30 && list.totalPages == 2));
		list.listView.refresh(false);
		assertTrue(settle(() -> list.adapter.getCount() == 31));
		// another screen opened and closed over the list
		toPay.pause().resume();
		// Resuming reloads from page one, so the list drops back to 30 rows instead of keeping 31.
		assertTrue(settle(() -> list.adapter.getCount() == 30));

		// Paying every order moves all 31 to the to-receive list, which then pages the same way.
		for (String oid : ids) {
			post("PayOrderReq", new PayOrderReq(uid, oid, "3", "20240101120000"));
		}
		ActivityController<WReceiveOrderList> toReceive = Robolectric.buildActivity(WReceiveOrderList.class).setup();
		WReceiveOrderList received = toReceive.get();
		assertTrue(settle(() -> received.receiveOrderAdapter.getCount() == 30 && received.totalPages == 2));
		received.listView.refresh(false);
		assertTrue(settle(() -> received.receiveOrderAdapter.getCount() == 31));
		toReceive.pause().resume();
		assertTrue(settle(() -> received.receiveOrderAdapter.getCount() == 30));
	}

	@Test
	public void j35PayAnOrderFromTheList() throws Exception {
		String oid = submit("101");
		WPayOrderList list = Robolectric.buildActivity(WPayOrderList.class).setup().get();
		assertTrue(settle(() -> list.adapter.getCount() == 1));
		// button2 on a to-pay row starts Pay for a result with request code 3, carrying that row's
		// Order.
		row(list.adapter, list.listView, 0).findViewById(R.id.button2).performClick();
		assertTrue(settle(() -> shadowOf(list).peekNextStartedActivityForResult() != null));
		org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(3, pay.requestCode);
		assertEquals(Pay.class.getName(), pay.intent.getComponent().getClassName());
		Order order = (Order) pay.intent.getSerializableExtra("INTENT_KEY_TORDER");
		assertEquals(oid, order.getId());
		// The order number carried is the same string that the detail screen dials in j37.
		assertEquals("010-65000001", order.getOrderNo());
	}

	@Test
	public void j36CancelAnOrderToPayFromTheListAndTheDetail() throws Exception {
		submit("101");
		submit("102");
		WPayOrderList list = Robolectric.buildActivity(WPayOrderList.class).setup().get();
		assertTrue(settle(() -> list.adapter.getCount() == 2));
		// button1 cancels the first row's order on the server; the list then toasts and drops to
		// one row.
		row(list.adapter, list.listView, 0).findViewById(R.id.button1).performClick();
		assertTrue(settle(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()) && list.adapter.getCount() == 1));

		// The remaining order is cancelled from its detail screen, which finishes itself;
		// afterwards the server lists none to pay and both in the history.
		WPayOrderInfo info = open(WPayOrderInfo.class, (Order) list.orderList.get(0));
		info.findViewById(R.id.btn_cancel).performClick();
		assertTrue(settle(info::isFinishing));
		assertEquals(0, count("GetWPayOrderReq", new GetWPayOrderReq(uid, "1", "30")));
		assertEquals(2, ResponseXmlParser.parseHistoryOrderListResponse(IoUtil.toStream(
				post("GetHistoryOrderReq", new GetHistoryOrderRequest(uid, "1", "30")))).getItems().size());
	}

	@Test
	public void j37OrderToPayDetailPaysCallsTheShopAndShowsExpired() throws Exception {
		submit("101");
		WPayOrderList list = Robolectric.buildActivity(WPayOrderList.class).setup().get();
		assertTrue(settle(() -> list.adapter.getCount() == 1));
		// List positions run one ahead of adapter indexes, as j40 also relies on with 1 + index,
		// so position 1 opens the first order.
		list.listView.performItemClick(null, 1, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		WPayOrderInfo info = Robolectric.buildActivity(WPayOrderInfo.class, detail).setup().get();
		assertEquals("王五", text(info, R.id.textView1));
		assertEquals(View.VISIBLE, info.findViewById(R.id.rly_add).getVisibility());
		// iv_tel is clicked only after the shop info has loaded in the background, and the shop's
		// number then comes back as a tel: URI.
		assertTrue(settle(() -> info.shopInfo != null));
		info.findViewById(R.id.iv_tel).performClick();
		assertEquals("tel:010-65000001", shadowOf(info).getNextStartedActivity().getDataString());
		info.findViewById(R.id.button1).performClick();
		assertEquals(Pay.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

		Order expired = (Order) list.orderList.get(0);
		// Setting status "1" on the local copy alone, with no request, makes the detail show the
		// order as expired and hide the address row.
		expired.setStatus("1");
		WPayOrderInfo gone = open(WPayOrderInfo.class, expired);
		assertEquals("已失效", text(gone, R.id.tv_wpay));
		assertEquals(View.GONE, gone.findViewById(R.id.rly_add).getVisibility());
	}

	@Test
	public void j38OrdersToReceiveConfirmReceipt() throws Exception {
		paid("101");
		WReceiveOrderList list = Robolectric.buildActivity(WReceiveOrderList.class).setup().get();
		assertTrue(settle(() -> list.receiveOrderAdapter.getCount() == 1));
		// button2 on a to-receive row confirms receipt; the row leaves the list and the server's
		// to-receive list ends up empty.
		row(list.receiveOrderAdapter, list.listView, 0).findViewById(R.id.button2).performClick();
		assertTrue(settle(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast())
				&& list.receiveOrderAdapter.getCount() == 0));
		assertEquals(0, count("GetWReceiveOrderReq", new GetWReceiveOrderReq(uid, "1", "30")));
	}

	@Test
	public void j39ReceiveDetailShowsTheStateCancelsAndCallsTheShop() throws Exception {
		paid("101");
		WReceiveOrderList list = Robolectric.buildActivity(WReceiveOrderList.class).setup().get();
		assertTrue(settle(() -> list.receiveOrderAdapter.getCount() == 1));
		list.listView.performItemClick(null, 1, 0);
		WReceiveOrderInfo info = Robolectric.buildActivity(WReceiveOrderInfo.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		// Status, payment method and shop name come from the passed Order at once; the goods
		// arrive later, once dataHelper is set.
		assertEquals("等待商家确认订单", text(info, R.id.tv_order_status_1));
		assertEquals("货到付款", text(info, R.id.tv_zhifufangshi));
		assertEquals("橙果自营店", text(info, R.id.textView1));
		assertTrue(settle(() -> info.dataHelper != null));
		// Both the goods row and the cancel button must end up inside the window, so the detail's
		// layout has to fit them on screen.
		assertTrue(settle(() -> inWindow(JobTestSupport.findText(info.getWindow().getDecorView(), "有机菠菜"))
				&& inWindow(info.findViewById(R.id.btn_cancel))));
		info.findViewById(R.id.iv_tel).performClick();
		assertEquals("tel:010-65000001", shadowOf(info).getNextStartedActivity().getDataString());
		info.findViewById(R.id.btn_cancel).performClick();
		assertTrue(settle(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, count("GetWReceiveOrderReq", new GetWReceiveOrderReq(uid, "1", "30")));
	}

	@Test
	public void j40HistoryListsDeletesAndShowsDetail() throws Exception {
		// Status 3 on a paid order, and status 4 with a reason on an unpaid one, give one finished
		// and one cancelled order in the history.
		String done = paid("101");
		post("UpdateOrderReq", new UpdateOrderReq(uid, done, "3", ""));
		String cancelled = submit("102");
		post("UpdateOrderReq", new UpdateOrderReq(uid, cancelled, "4", "重复订单"));
		WHistoryOrderList list = Robolectric.buildActivity(WHistoryOrderList.class).setup().get();
		assertTrue(settle(() -> list.adapter.getCount() == 2));
		List<?> orders = list.orders;
		// The history's order is not fixed, so the cancelled order's index is looked up; the
		// finished one sits at the other index, 1 - cancelledAt.
		int cancelledAt = ((Order) orders.get(0)).getId().equals(cancelled) ? 0 : 1;

		list.listView.performItemClick(null, 1 + cancelledAt, 0);
		HisOrderInfo info = Robolectric.buildActivity(HisOrderInfo.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("已取消", text(info, R.id.tv_order_status_1));
		list.listView.performItemClick(null, 2 - cancelledAt, 0);
		HisOrderInfo doneInfo = Robolectric.buildActivity(HisOrderInfo.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("已完成", text(doneInfo, R.id.tv_order_status_1));
		assertEquals("货到付款", text(doneInfo, R.id.tv_zhifufangshi));
		assertTrue(settle(() -> inWindow(JobTestSupport.findText(doneInfo.getWindow().getDecorView(), "有机菠菜"))));

		// Deleting the cancelled row with button2 leaves only the finished order in the adapter
		// and in list.orders.
		row(list.adapter, list.listView, cancelledAt).findViewById(R.id.button2).performClick();
		assertTrue(settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.adapter.getCount() == 1));
		assertEquals(done, ((Order) list.orders.get(0)).getId());
	}

	@Test
	public void j40bOrderInfoConfirmsReceipt() throws Exception {
		paid("101");
		WReceiveOrderList list = Robolectric.buildActivity(WReceiveOrderList.class).setup().get();
		assertTrue(settle(() -> list.receiveOrderAdapter.getCount() == 1));
		Order order = (Order) list.orders.get(0);
		// Type 1 makes OrderInfo show the to-receive state, whose button1 confirms receipt.
		order.setType(1);
		OrderInfo info = open(OrderInfo.class, order);
		assertEquals("订单状态：待收货", text(info, R.id.tv_order_type));
		// The address line loads in the background; it ends with the street line of the address
		// added in setUp.
		assertTrue(settle(() -> text(info, R.id.textView4).endsWith("东四1号")));
		info.findViewById(R.id.button1).performClick();
		assertTrue(settle(() -> "\u786e\u8ba4\u6536\u8d27\u6210\u529f".equals(ShadowToast.getTextOfLatestToast())));
		// The server's empty to-receive list shows that the receipt was confirmed there and not
		// just shown.
		assertEquals(0, count("GetWReceiveOrderReq", new GetWReceiveOrderReq(uid, "1", "30")));
	}
}
