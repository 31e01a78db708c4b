package com.dorrovo.toolutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dorrovo.moba.bean.ActivityResponse;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.DetailResponse;
import com.dorrovo.moba.bean.ListResponse;
import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.OrderGoods;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Replies shaped as the shop server sends them (inventory protocol §3), read as the screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseXmlParserTest {

	private static final String ADDRESS = "{\"id\":\"3\",\"name\":\"Li\",\"tel\":\"138\",\"address\":\"Road 1\","
			+ "\"city\":\"C\",\"district\":\"D\",\"provice\":\"P\"}";

	private static InputStream reply(String type, String result, String errorMsg, String payload) {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CM><MessageType>" + type
				+ "</MessageType><MessageTimestamp>20240101120000</MessageTimestamp><Result>" + result
				+ "</Result><ErrorMsg>" + errorMsg + "</ErrorMsg>" + payload + "</CM>";
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	private static String order(String oid, String sid) {
		return "{\"oid\":\"" + oid + "\",\"sprice\":\"12.50\",\"aid\":\"3\",\"address\":" + ADDRESS
				+ (sid == null ? "" : ",\"sid\":\"" + sid + "\"")
				+ ",\"sname\":\"Shop A\",\"picknum\":\"88\",\"status\":\"0\",\"time\":\"2024-01-01 12:30:00.0\","
				+ "\"remark\":\"r\",\"list\":[{\"name\":\"Tea\",\"count\":\"2\",\"gid\":\"9\",\"imgurl\":\"http://i/9.png\"}]}";
	}

	@Test
	public void envelopeAndLoginUser() {
		LoginResponse rsp = ResponseXmlParser.parseUserInfoResponse(reply("LoginRsp", "1", "",
				"<UserInfo>{\"uid\":\"42\",\"forbbs\":\"tok\"}</UserInfo>"));
		assertEquals("LoginRsp", rsp.responseHeader.getType());
		assertEquals("20240101120000", rsp.responseHeader.getTimestamp());
		assertEquals("1", rsp.code);
		assertEquals(42, rsp.getUserInfo().uid);
		assertEquals("tok", rsp.getUserInfo().token);
	}

	@Test
	public void listPayloads() {
		ActivityResponse orders = ResponseXmlParser.parseOrderListResponse(reply("GetOrderListRsp", "1", "",
				"<RecordNum>1</RecordNum><OrderList>{\"orderlist\":[" + order("7", "5") + "]}</OrderList>"));
		assertEquals("1", orders.getTitle());
		Order o = (Order) orders.getActivities().get(0);
		assertEquals("7", o.getOrderId());
		assertEquals("5", o.getShopId());
		assertEquals("Shop A", o.getTitle());
		assertEquals("12.50", o.getTotalPrice());
		assertEquals("0", o.getStatus());
		assertEquals("立即配送", o.getSendTime());
		assertEquals("2024-01-01 12:30:00", o.getOrderTime());
		assertEquals("P", o.address.getRegion().getProvince());
		assertEquals("138", o.address.getPhone());
		OrderGoods g = o.getGoodsList().get(0);
		assertEquals("Tea", g.name);
		assertEquals("http://i/9.png", g.imgUrl);

		ListResponse cart = ResponseXmlParser.parseGoodsDetailListResponse(reply("GetCarGoodsRsp", "1", "",
				"<GoodsList>{\"goodslist\":[{\"id\":\"9\",\"name\":\"Tea\",\"price\":\"3.5\",\"sid\":\"5\","
						+ "\"sname\":\"Shop A\",\"count\":\"2\",\"imgurl\":\"http://i/9.png\"}]}</GoodsList>"));
		CarGoodsItem k = cart.getItems().get(0);
		assertEquals("9", k.id);
		assertEquals("2", k.count);
		assertEquals("5", k.shopId);
		assertEquals("http://i/9.png", k.imgUrl);
	}

	@Test
	public void failureReplyKeepsResultAndMessage() {
		DetailResponse rsp = ResponseXmlParser.parseOrderInfoResponse(reply("SubmitOrderRsp", "0", "库存不足", ""));
		assertEquals("0", rsp.code);
		assertEquals("库存不足", rsp.message);
		assertNull(rsp.getDetail());
	}

	@Test
	public void missingKeyKeepsTheOrdersBeforeIt() {
		ActivityResponse rsp = ResponseXmlParser.parseOrderListResponse(reply("GetOrderListRsp", "1", "",
				"<OrderList>{\"orderlist\":[" + order("7", "5") + "," + order("8", null) + "]}</OrderList>"));
		assertEquals("1", rsp.code);
		assertEquals(1, rsp.getActivities().size());
		assertEquals("7", ((Order) rsp.getActivities().get(0)).getOrderId());
	}
}
