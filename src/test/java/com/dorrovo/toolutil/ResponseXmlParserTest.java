/*
 * Feeds hand-built CM XML replies to three ResponseXmlParser methods and checks the beans they
 * return. reply wraps a message type, result code, error message and payload in the fixed header.
 * order builds one order JSON object that embeds ADDRESS and may leave out its sid key.
 */
package com.dorrovo.toolutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dorrovo.moba.bean.ActivityResponse;
import com.dorrovo.moba.bean.DetailResponse;
import com.dorrovo.moba.bean.ResponseWrapper;
import com.dorrovo.moba.model.Order;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A failure reply, a saved address's id and an order list with a missing key (inventory protocol §3), read as the screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseXmlParserTest {

	/**
	 * Embedded unchanged as the address object of every order built by order.
	 */
	private static final String ADDRESS = "{\"id\":\"3\",\"name\":\"Li\",\"tel\":\"138\",\"address\":\"Road 1\","
			+ "\"city\":\"C\",\"district\":\"D\",\"provice\":\"P\"}";

	/**
	 * The payload is appended raw after ErrorMsg, so it may be empty or an element holding JSON
	 * text. The bytes are UTF-8 to match the declared encoding, which keeps the Chinese error text
	 * intact.
	 */
	private static InputStream reply(String type, String result, String errorMsg, String payload) {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CM><MessageType>" + type
				+ "</MessageType><MessageTimestamp>20240101120000</MessageTimestamp><Result>" + result
				+ "</Result><ErrorMsg>" + errorMsg + "</ErrorMsg>" + payload + "</CM>";
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A null sid drops the sid key entirely rather than writing an empty value.
	 */
	private static String order(String oid, String sid) {
		return "{\"oid\":\"" + oid + "\",\"sprice\":\"12.50\",\"aid\":\"3\",\"address\":" + ADDRESS
				+ (sid == null ? "" : ",\"sid\":\"" + sid + "\"")
				+ ",\"sname\":\"Shop A\",\"picknum\":\"88\",\"status\":\"0\",\"time\":\"2024-01-01 12:30:00.0\","
				+ "\"remark\":\"r\",\"list\":[{\"name\":\"Tea\",\"count\":\"2\",\"gid\":\"9\",\"imgurl\":\"http://i/9.png\"}]}";
	}

	@Test
	public void failureReplyKeepsResultAndMessage() {
		// A Result of 0 with no payload still gives its code and ErrorMsg back, and no detail is
		// built.
		DetailResponse rsp = ResponseXmlParser.parseOrderInfoResponse(reply("SubmitOrderRsp", "0", "库存不足", ""));
		assertEquals("0", rsp.code);
		assertEquals("库存不足", rsp.message);
		assertNull(rsp.getDetail());
	}

	@Test
	public void savedAddressReplyHandsOnItsId() {
		ResponseWrapper rsp = ResponseXmlParser.parseAddAddressResponse(reply("AddAddressRsp", "1", "",
				"<GoodsList>{\"id\":\"12\"}</GoodsList>"));
		// The id inside the GoodsList JSON comes back as savedAddress.code.
		assertEquals("12", rsp.savedAddress.code);
	}

	@Test
	public void missingKeyKeepsTheOrdersBeforeIt() {
		ActivityResponse rsp = ResponseXmlParser.parseWReceiveOrderListResponse(reply("GetOrderListRsp", "1", "",
				"<OrderList>{\"orderlist\":[" + order("7", "5") + "," + order("8", null) + "]}</OrderList>"));
		assertEquals("1", rsp.code);
		// Order 7 has sid 5 and order 8 has none, so only order 7 is returned; the list is cut at
		// the order missing its key rather than failing as a whole.
		assertEquals(1, rsp.getActivities().size());
		assertEquals("7", ((Order) rsp.getActivities().get(0)).getOrderId());
	}
}
