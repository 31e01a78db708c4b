package shopserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrovo.moba.bean.AdvertListResponse;
import com.dorrovo.moba.bean.AdvertResponse;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.bean.CartItem;
import com.dorrovo.moba.bean.ContentData;
import com.dorrovo.moba.bean.DetailItem;
import com.dorrovo.moba.bean.DetailResponse;
import com.dorrovo.moba.bean.FavGoodsPage;
import com.dorrovo.moba.bean.GoodType;
import com.dorrovo.moba.bean.GoodsInfo;
import com.dorrovo.moba.bean.GoodsInfo2;
import com.dorrovo.moba.bean.GoodsSearchItem;
import com.dorrovo.moba.bean.LoginResponse;
import com.dorrovo.moba.bean.PersonInfoResponse;
import com.dorrovo.moba.bean.SaleListEntry;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.base.BaseResponse;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.*;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.request.base.XmlMessage;
import com.dorrovo.toolutil.DensityUtil;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each group of server operations as the app's ui tasks run them: the app's request class and
 * envelope, the task's URL and body form (raw or URL-encoded), HttpUtil through the proxy settings,
 * URLDecoder and the task's ResponseXmlParser method.
 */
@RunWith(RobolectricTestRunner.class)
// a plain Application: MyApplication doesn't start yet
@Config(application = android.app.Application.class)
public class ShopServerTest {

	private static final String S_SVC = "http://shop.example:80/service/HttpService";
	private static final String S_APP = "http://shop.example:80/app/HttpService";
	private static final String S_API = "http://shop.example:80/api/HttpService";
	private static final String A_SVC = "http://api.example:80/service/HttpService";
	private static final String AS_SVC = "http://app-server.example:80/service/HttpService";
	private static final String SA_APP = "http://shop-api.example:80/app/HttpService";
	private static final String SV_APP = "http://server.example:80/app/HttpService";
	private static final String M_API = "http://mall-server.example:80/api/HttpService";
	private static final boolean RAW = false, ENC = true;

	private String oldHost, oldPort;

	@Before
	public void startServer() {
		oldHost = System.getProperty("http.proxyHost");
		oldPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + ShopServer.start());
	}

	@After
	public void stopServer() {
		ShopServer.stop();
		restore("http.proxyHost", oldHost);
		restore("http.proxyPort", oldPort);
	}

	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	/** The decoded reply to one request, built and sent as a ui task does. */
	private static String reply(String url, boolean encode, String type, XmlMessage body) throws Exception {
		RequestMessage msg = new RequestMessage();
		msg.setBody(body);
		msg.buildMessage(type);
		String xml = msg.toXml();
		return URLDecoder.decode(HttpUtil.postCompressed(url, encode ? URLEncoder.encode(xml, "utf-8") : xml));
	}

	private static InputStream send(String url, boolean encode, String type, XmlMessage body) throws Exception {
		return IoUtil.toStream(reply(url, encode, type, body));
	}

	private static void assertOk(BaseResponse rsp) {
		assertEquals(rsp.message, "1", rsp.code);
	}

	private static void assertRefused(String message, BaseResponse rsp) {
		assertEquals("0", rsp.code);
		assertEquals(message, rsp.message);
	}

	/** LoginRequestTask then LoginTask; the uid as the app keeps it. */
	private static String login(String mobile, String code) throws Exception {
		assertOk(ResponseXmlParser.parseCancelResponse(
				send(SA_APP, ENC, "SendCheckCodeReq", new SendCheckCodeReq(mobile, code))));
		LoginResponse rsp = ResponseXmlParser.parseUserInfoResponse(
				send(SA_APP, RAW, "LoginReq", new LoginReq(mobile, code, "imei-1", "imsi-1", "android")));
		assertOk(rsp);
		return rsp.getUserInfo().uid + "";
	}

	@Test
	public void loginGivesAUidAndRefusesAWrongCode() throws Exception {
		String uid = login("13800000001", "4821");
		assertTrue(uid, Integer.parseInt(uid) > 0);
		assertEquals(uid, login("13800000001", "5932"));
		assertNotEquals(uid, login("13800000002", "1111"));

		send(SA_APP, ENC, "SendCheckCodeReq", new SendCheckCodeReq("13800000001", "7777"));
		LoginResponse wrong = ResponseXmlParser.parseUserInfoResponse(
				send(SA_APP, RAW, "LoginReq", new LoginReq("13800000001", "7778", "imei-1", "imsi-1", "android")));
		assertRefused("验证码错误", wrong);
		assertNull(wrong.getUserInfo());
	}

	@Test
	public void shopsDistrictsAndCategories() throws Exception {
		// SelectShopDataTask
		List<ShopDetail> near = ResponseXmlParser.parseShopListResponse(send(A_SVC, RAW, "GetNearShopReq",
				new GetNearShopRequest("1", "116.46", "39.92", "3000"))).getShops();
		assertEquals(5, near.size());
		ShopDetail first = near.get(0);
		assertEquals("橙果自营店", first.name);
		assertEquals("00:00-23:59", first.businessTime);
		assertEquals("20.00", first.startprice);
		assertEquals("5.00", first.extra);
		List<ShopDetail> found = ResponseXmlParser.parseShopListResponse(
				send(A_SVC, RAW, "SearchShopReq", new SearchShopReq("0", "便利"))).getShops();
		assertEquals(1, found.size());
		assertEquals("2", found.get(0).id);

		// DistrictListTask, then SelectShopListDataTask with the district the list gave
		List<?> districts = ResponseXmlParser.parseDistrictListResponse(
				send(S_SVC, ENC, "GetDistrictReq", new GetDistrictRequest("0", "110100"))).getCartItems();
		assertEquals(3, districts.size());
		CartItem chaoyang = (CartItem) districts.get(0);
		assertEquals("朝阳区", chaoyang.name);
		List<ShopDetail> inDistrict = ResponseXmlParser.parseShopListResponse(
				send(A_SVC, ENC, "GetShopReq", new GetShopReq("0", "110100", chaoyang.imageUrl))).getShops();
		assertEquals(2, inDistrict.size());
		assertEquals("3", inDistrict.get(1).id);

		// ShopInfoTask
		GetShopInfoReq info = new GetShopInfoReq();
		info.setSid("2");
		ContentData shop = ResponseXmlParser.parseShopDetailResponse(send(A_SVC, RAW, "GetShopInfoReq", info))
				.getContent();
		assertEquals("邻家便利店", shop.name);
		assertEquals("30.00", shop.startPrice);
		assertEquals("3.00", shop.sendPrice);

		// GoodsTypesTask, then ShopListTask for one first-level type
		assertEquals("[77, 78, 79, 80, 93]", ids(ResponseXmlParser.parseCategoryListResponse(
				send(A_SVC, ENC, "GetGoodsFTypeReq", new GetGoodsFTypeRequest("0", "1"))).getGoodTypes()));
		List<?> types = ResponseXmlParser.parseGoodsTypeListResponse(
				send(S_SVC, ENC, "GetGoodsTypeReq", new GetGoodsTypeRequest("0", "1", "77"))).getSales();
		assertEquals(2, types.size());
		assertEquals("7702", ((SaleListEntry) types.get(1)).id);
		assertEquals("时令水果", ((SaleListEntry) types.get(1)).name);
	}

	private static String ids(List<GoodType> types) {
		StringBuilder sb = new StringBuilder();
		for (GoodType t : types) {
			sb.append(sb.length() == 0 ? "" : ", ").append(t.id);
		}
		return "[" + sb + "]";
	}

	/** GetGoodsByTypeTask: raw, and "&" made "&amp;" before parsing. */
	private static FavGoodsPage goodsByType(String fid, String type, String page, String pageNum) throws Exception {
		GetGoodsByTypeRequest req = new GetGoodsByTypeRequest("0", "1", type, page, pageNum);
		req.setFid(fid);
		return ResponseXmlParser.parseGoodsSearchResponse(
				IoUtil.toStream(reply(AS_SVC, RAW, "GetGoodsByTypeReq", req).replace("&", "&amp;")));
	}

	@Test
	public void goodsPagingSearchAndInfo() throws Exception {
		FavGoodsPage page1 = goodsByType("77", "", "1", "2");
		assertOk(page1);
		assertEquals("5", page1.getRecordNum());
		assertEquals(2, page1.getGoods().size());
		GoodsSearchItem spinach = (GoodsSearchItem) page1.getGoods().get(0);
		assertEquals("101", spinach.id);
		assertEquals("有机菠菜", spinach.name);
		assertEquals("6.80", spinach.price);
		assertEquals("500g", spinach.specifications);
		FavGoodsPage page3 = goodsByType("77", "", "3", "2");
		assertEquals(1, page3.getGoods().size());
		assertEquals("105", ((GoodsSearchItem) page3.getGoods().get(0)).id);
		FavGoodsPage fruit = goodsByType("77", "7702", "1", "60");
		assertEquals("2", fruit.getRecordNum());
		assertEquals("104", ((GoodsSearchItem) fruit.getGoods().get(0)).id);

		// SearchGoodsTask (raw), SearchGoodsTask2 (encoded by its caller, "&" made "&amp;")
		AdvertListResponse search = ResponseXmlParser.parseGoodsPageResponse(
				send(S_SVC, RAW, "SearchGoodsReq", new SearchGoodsReq("0", "1", "牛肉", "1", "30")));
		assertEquals(2, search.getAdverts().size());
		GoodsInfo noodles = (GoodsInfo) search.getAdverts().get(0);
		assertEquals("114", noodles.id);
		assertEquals("方便面", noodles.typeName);
		AdvertListResponse second = ResponseXmlParser.parseGoodsPageResponse(IoUtil.toStream(
				reply(A_SVC, ENC, "SearchGoodsReq", new SearchGoodsReq("0", "1", "牛肉", "2", "1")).replace("&", "&amp;")));
		assertEquals(1, second.getAdverts().size());
		assertEquals("115", ((GoodsInfo) second.getAdverts().get(0)).id);

		// GoodsInfoTask
		GoodsInfo2 apple = ResponseXmlParser.parseGoodsInfoResponse(
				send(S_SVC, RAW, "GetGoodsInfoReq", new GetGoodsInfoRequest("0", "1", "104"))).getGoodsInfo();
		assertEquals("12.80", apple.getPrice());
		assertEquals("烟台", apple.getBrand());
		assertEquals(2, apple.getImgUrlArray().length);
	}

	/** LoadCarListTask */
	private static List<CarGoodsItem> cart(String uid) throws Exception {
		return ResponseXmlParser.parseGoodsDetailListResponse(
				send(M_API, RAW, "GetCarGoodsReq", new GetCarGoodsReq(uid, "1", "100"))).getItems();
	}

	@Test
	public void cartAddUpdateDeleteAndList() throws Exception {
		String uid = login("13800000003", "4821");
		// AddCarTask, AddToCartTask (price as GoodsInfo shows it), AddToCartTask4
		assertOk(ResponseXmlParser.parseSimpleResponse(
				send(AS_SVC, RAW, "AddCarReq", new AddCarReq(uid, "1", "101", "2", "6.80"))));
		assertOk(ResponseXmlParser.parseSimpleResponse(
				send(S_SVC, RAW, "AddCarReq", new AddCarReq(uid, "1", "101", "1", "¥6.80"))));
		assertOk(ResponseXmlParser.parseSimpleResponse(
				send(A_SVC, RAW, "AddCarReq", new AddCarReq(uid, "2", "201", "1", "3.00"))));
		List<CarGoodsItem> items = cart(uid);
		assertEquals(2, items.size());
		assertEquals("101", items.get(0).id);
		assertEquals("3", items.get(0).count);
		assertEquals("1", items.get(0).shopId);
		assertEquals("橙果自营店", items.get(0).shopName);
		assertEquals("6.80", items.get(0).price);
		assertEquals("2", items.get(1).shopId);

		// UpdateCarTask sets the count
		assertOk(ResponseXmlParser.parseConfirmResponse(
				send(M_API, RAW, "UpdateCarReq", new UpdateCarReq(uid, "1", "101", "5"))));
		assertEquals("5", cart(uid).get(0).count);

		// DeleteCarTask (Car joins the gids with ","), then MainTabFetchTask empties a shop
		assertOk(ResponseXmlParser.parseSimpleResponse(
				send(AS_SVC, RAW, "AddCarReq", new AddCarReq(uid, "1", "102", "1", "5.50"))));
		assertOk(ResponseXmlParser.parseSubmitResponse(
				send(M_API, RAW, "DelCarReq", new DelCarReq(uid, "1", "101,102"))));
		items = cart(uid);
		assertEquals(1, items.size());
		assertEquals("201", items.get(0).id);
		assertOk(ResponseXmlParser.parseSubmitResponse(
				send(SA_APP, RAW, "DelCarAllReq", new DelCarAllReq(uid, "2"))));
		assertEquals(0, cart(uid).size());
	}

	/** GetAddressTask (the favourites list) */
	private static List<?> favourites(String uid) throws Exception {
		return ResponseXmlParser.parseGoodsListResponse(
				send(AS_SVC, ENC, "GetFavGoodsReq", new GetFavGoodsRequest(uid, "1", "20"))).getGoods();
	}

	@Test
	public void favourites() throws Exception {
		String uid = login("13800000004", "4821");
		// FavoriteTask, twice for one goods
		for (int i = 0; i < 2; i++) {
			assertOk(ResponseXmlParser.parseReceiptResponse(
					send(S_SVC, ENC, "FavGoodsReq", new FavGoodsReq(uid, "1", "104"))));
		}
		assertOk(ResponseXmlParser.parseReceiptResponse(send(S_SVC, ENC, "FavGoodsReq", new FavGoodsReq(uid, "2", "202"))));
		List<?> favs = favourites(uid);
		assertEquals(2, favs.size());
		GoodsItem apple = (GoodsItem) favs.get(0);
		assertEquals("104", apple.getId());
		assertEquals("红富士苹果", apple.getName());
		assertEquals("12.80", apple.getPrice());
		assertEquals("1", apple.getShopId());

		// RemoveFavTask
		assertOk(ResponseXmlParser.parseActionResponse(
				send(AS_SVC, ENC, "DelFavGoodsReq", new DelFavGoodsReq(uid, "1", "104"))));
		favs = favourites(uid);
		assertEquals(1, favs.size());
		assertEquals("202", ((GoodsItem) favs.get(0)).getId());
	}

	/** AddressInfoTask */
	private static List<?> addresses(String uid) throws Exception {
		return ResponseXmlParser.parseAddressListResponse(
				send(S_API, ENC, "GetAllAddressReq", new GetAllAddressReq(uid))).getAddresses();
	}

	@Test
	public void addresses() throws Exception {
		String uid = login("13800000005", "4821");
		// SaveAddressTask
		assertOk(ResponseXmlParser.parseGoodsBriefResponse(send(SA_APP, ENC, "AddAddressReq",
				new AddAddressReq(uid, "张三", "13900000001", "北京市", "北京市", "朝阳区", "建国路1号A&B座"))));
		List<?> list = addresses(uid);
		assertEquals(1, list.size());
		ShopAddress a = (ShopAddress) list.get(0);
		assertEquals("建国路1号A&B座", a.getAddress());
		assertEquals("朝阳区", a.getRegion().getDistrict());
		String aid = a.getId();

		// UpdateAddressTask, then OrderInfoQueryTask reads it by id
		assertOk(ResponseXmlParser.parseAckResponse(send(S_APP, ENC, "UpdateAddressReq",
				new UpdateAddressReq(uid, aid, "张三", "13900000002", "北京市", "北京市", "海淀区", "中关村1号"))));
		ShopAddress read = ResponseXmlParser.parseAddressDetailResponse(
				send(SV_APP, ENC, "GetAddressReq", new GetAddressReq(uid, aid))).body;
		assertEquals("13900000002", read.getTel());
		assertEquals("海淀区", read.getRegion().getDistrict());
		assertEquals("北京市", read.getRegion().getProvince());

		// AddressListLoadTask deletes
		assertOk(ResponseXmlParser.parseNoticeResponse(send(S_API, ENC, "DelAddressReq", new DelAddressReq(uid, aid))));
		assertEquals(0, addresses(uid).size());

		// the per-shop address: LoadShopAddressTask (empty first), SaveShopAddressTask
		ShopAddress none = ResponseXmlParser.parseAddressResponse(
				send(M_API, ENC, "GetShopAddressReq", new GetShopAddressRequest(uid, "1"))).body;
		assertEquals("", none.getId());
		String said = ResponseXmlParser.parseAddressInfoResponse(send(M_API, ENC, "SetShopAddressReq",
				new SetShopAddressReq(uid, "1", "李四", "13900000003", "北京市", "北京市", "朝阳区", "望京1号"))).header2.code;
		ShopAddress kept = ResponseXmlParser.parseAddressResponse(
				send(M_API, ENC, "GetShopAddressReq", new GetShopAddressRequest(uid, "1"))).body;
		assertEquals(said, kept.getId());
		assertEquals("望京1号", kept.getAddress());
		assertEquals("", ResponseXmlParser.parseAddressResponse(
				send(M_API, ENC, "GetShopAddressReq", new GetShopAddressRequest(uid, "2"))).body.getId());
	}

	/** PayCurConfirmTask: WPayCur_ShopOrder's goods JSON, each item with id, count and price. */
	private static DetailItem submit(String uid, String aid, String... idCountPrice) throws Exception {
		JSONArray array = new JSONArray();
		for (int i = 0; i < idCountPrice.length; i += 3) {
			array.put(new JSONObject().put("id", idCountPrice[i]).put("count", idCountPrice[i + 1])
					.put("price", idCountPrice[i + 2]));
		}
		SubmitOrderReq req = new SubmitOrderReq(uid, "1", aid, "0", "2", "放门口",
				new JSONObject().put("goodslist", array).toString());
		req.setSendTime(DensityUtil.getDefaultSendTime());
		DetailResponse rsp = ResponseXmlParser.parseOrderInfoResponse(
				send(SA_APP, ENC, "SubmitOrderReq", req));
		assertOk(rsp);
		return rsp.getDetail();
	}

	private static List<?> toPay(String uid) throws Exception {
		return ResponseXmlParser.parseOrderPageResponse(
				send(SA_APP, ENC, "GetWPayOrderReq", new GetWPayOrderReq(uid, "1", "10"))).getBanners();
	}

	private static List<?> toReceive(String uid) throws Exception {
		return ResponseXmlParser.parseOrderListResponse(
				send(S_APP, ENC, "GetWReceiveOrderReq", new GetWReceiveOrderReq(uid, "1", "10"))).getActivities();
	}

	private static AdvertResponse history(String uid) throws Exception {
		return ResponseXmlParser.parseOrderTypeListResponse(
				send(S_APP, ENC, "GetHistoryOrderReq", new GetHistoryOrderRequest(uid, "1", "30")));
	}

	@Test
	public void ordersSubmitPayListConfirmCancelDelete() throws Exception {
		String uid = login("13800000006", "4821");
		String aid = ResponseXmlParser.parseAddressInfoResponse(send(M_API, ENC, "SetShopAddressReq",
				new SetShopAddressReq(uid, "1", "李四", "13900000003", "北京市", "北京市", "朝阳区", "望京1号"))).header2.code;
		send(AS_SVC, RAW, "AddCarReq", new AddCarReq(uid, "1", "101", "2", "6.80"));
		send(AS_SVC, RAW, "AddCarReq", new AddCarReq(uid, "1", "104", "1", "12.80"));

		DetailItem first = submit(uid, aid, "101", "2", "6.80", "104", "1", "12.80");
		assertEquals("26.40", first.name);
		assertEquals(0, cart(uid).size());
		List<?> unpaid = toPay(uid);
		assertEquals(1, unpaid.size());
		Order o = (Order) unpaid.get(0);
		assertEquals(first.id, o.getOrderId());
		assertEquals("0", o.getPayState());
		assertEquals("26.40", o.getAmount());
		assertEquals(aid, o.getAddressId());
		assertEquals("李四", o.address.getName());
		assertEquals(2, o.getGoods().size());
		assertEquals("104", o.getGoods().get(1).gid);

		// the Pay screen's PayCheckTask, cash on delivery
		assertOk(ResponseXmlParser.parseBaseResponse(
				send(SV_APP, ENC, "PayOrderReq", new PayOrderReq(uid, first.id, "3", DensityUtil.now()))));
		assertEquals(0, toPay(uid).size());
		List<?> receiving = toReceive(uid);
		assertEquals(1, receiving.size());
		Order r = (Order) receiving.get(0);
		assertEquals("3", r.getPayType());
		assertEquals("0", r.getStatus());

		// OrderConfirmTask confirms receipt
		assertOk(ResponseXmlParser.parseStatusResponse(
				send(S_APP, ENC, "UpdateOrderReq", new UpdateOrderReq(uid, first.id, "3", ""))));
		assertEquals(0, toReceive(uid).size());

		// below the start price the delivery fee is added; PayOrderListCancelTask cancels
		DetailItem second = submit(uid, aid, "110", "1", "2.00");
		assertEquals("7.00", second.name);
		assertOk(ResponseXmlParser.parseStatusResponse(
				send(SA_APP, ENC, "UpdateOrderReq", new UpdateOrderReq(uid, second.id, "4", "重复订单"))));
		assertEquals(0, toPay(uid).size());
		AdvertResponse done = history(uid);
		assertEquals("2", done.getTitle());
		assertEquals(second.id, ((Order) done.getItems().get(0)).getOrderId());
		assertEquals("1", ((Order) done.getItems().get(0)).getCancelFlag());
		assertEquals("0", ((Order) done.getItems().get(1)).getCancelFlag());

		// HistoryOrderDeleteTask
		assertOk(ResponseXmlParser.parseDeleteResponse(send(S_APP, RAW, "DelOrderReq", new DelOrderReq(uid, first.id))));
		done = history(uid);
		assertEquals(1, done.getItems().size());
		assertEquals(second.id, ((Order) done.getItems().get(0)).getOrderId());
	}

	/** UserNameTask */
	private static PersonInfoResponse profile(String uid) throws Exception {
		return ResponseXmlParser.parsePersonalInfoResponse(send(S_SVC, ENC, "GetPerInfoReq", new GetPerInfoRequest(uid)));
	}

	@Test
	public void profileAndPassword() throws Exception {
		String uid = login("13800000007", "4821");
		assertEquals("", profile(uid).getNickname());
		// SaveNickTask
		assertOk(ResponseXmlParser.parseBaseResponse(send(M_API, ENC, "SetPerInfoReq",
				new SetPerInfoReq(uid, "小橙", "王五", "1", "30", "0", "0"))));
		PersonInfoResponse p = profile(uid);
		assertEquals("小橙", p.getNickname());
		assertEquals("王五", p.getName());
		assertEquals("30", p.getAge());

		// UpdatePwdTask: the code the user logged in with is the old password
		assertOk(ResponseXmlParser.parsePayResponse(
				send(S_APP, ENC, "UpdatePwdReq", new UpdatePwdReq(uid, "4821", "neu-pass"))));
		assertRefused("原密码错误", ResponseXmlParser.parsePayResponse(
				send(S_APP, ENC, "UpdatePwdReq", new UpdatePwdReq(uid, "4821", "other"))));
		assertOk(ResponseXmlParser.parsePayResponse(
				send(S_APP, ENC, "UpdatePwdReq", new UpdatePwdReq(uid, "neu-pass", "other"))));
	}

	@Test
	public void requestsThatCantBeMetAreRefused() throws Exception {
		String uid = login("13800000008", "4821");
		assertRefused("该商家没有此商品", ResponseXmlParser.parseSimpleResponse(
				send(AS_SVC, RAW, "AddCarReq", new AddCarReq(uid, "1", "201", "1", "3.00"))));
		assertRefused("该商品限购2个", ResponseXmlParser.parseSimpleResponse(
				send(AS_SVC, RAW, "AddCarReq", new AddCarReq(uid, "1", "107", "3", "28.00"))));
		assertRefused("订单不存在", ResponseXmlParser.parseBaseResponse(
				send(SV_APP, ENC, "PayOrderReq", new PayOrderReq(uid, "99999", "3", DensityUtil.now()))));
		assertRefused("用户不存在", ResponseXmlParser.parseGoodsDetailListResponse(
				send(M_API, RAW, "GetCarGoodsReq", new GetCarGoodsReq("999", "1", "100"))));
	}
}
