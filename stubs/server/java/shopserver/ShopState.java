// Stand-in for the app's shop backend: the shops, users, carts, favourites, addresses and orders
// the server keeps in memory, and every message type it answers from them.
package shopserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ShopState {

	static final String FILES = "http://shop.example:80/files/";
	static final String GOODS_PAGE = "http://shop.example:80/goods/info?gid=";

	/** A request that can't be met: answered with Result 0 and this text as ErrorMsg. */
	static final class Refusal extends RuntimeException {
		Refusal(String message) {
			super(message);
		}
	}

	static final class District {
		String city, id, name;
	}

	static final class Shop {
		String id, name, tel, hours, address, district;
		BigDecimal startPrice, sendPrice;
		boolean self;
		int picks;
		final Map<String, String> typeNames = new LinkedHashMap<String, String>();
		/** first-level type id of each second-level type */
		final Map<String, String> typeParent = new LinkedHashMap<String, String>();
		final Map<String, String> firstTypes = new LinkedHashMap<String, String>();
		final List<String[]> ads = new ArrayList<String[]>();
		final Map<String, String[]> hp = new LinkedHashMap<String, String[]>();
	}

	static final class Goods {
		String id, name, spec, brand, type;
		BigDecimal price;
		int limit;
		boolean rec, ad;
		Shop shop;
	}

	static final class Address {
		String id, name, tel, province, city, district, address;

		Map<String, Object> json() {
			return Json.obj("id", id, "name", name, "tel", tel, "address", address, "city", city,
					"district", district, "provice", province);
		}
	}

	static final class User {
		int uid;
		String mobile, code, password, token;
		boolean passwordSet;
		String nickname = "", name = "", sex = "", age = "", marriage = "", hidename = "", icourl = "";
		/** goods id to count, in the order the goods were added */
		final Map<String, Integer> cart = new LinkedHashMap<String, Integer>();
		final Set<String> favourites = new LinkedHashSet<String>();
		final Map<String, Address> addresses = new LinkedHashMap<String, Address>();
		/** shop id to the delivery address kept for that shop */
		final Map<String, Address> shopAddresses = new HashMap<String, Address>();
	}

	enum State { WAIT_PAY, WAIT_RECEIVE, DONE, CANCELLED }

	static final class Line {
		Goods goods;
		int count;
	}

	static final class Order {
		String id, picknum, remark, sendTime, time, payType = "", payNo = "", reason = "";
		User user;
		Shop shop;
		Address address;
		final List<Line> lines = new ArrayList<Line>();
		BigDecimal sendPrice, price;
		State state = State.WAIT_PAY;
		boolean deleted;
	}

	final Map<String, Shop> shops = new LinkedHashMap<String, Shop>();
	final Map<String, Goods> goods = new LinkedHashMap<String, Goods>();
	final List<District> districts = new ArrayList<District>();
	final Map<String, User> users = new HashMap<String, User>();
	final List<Order> orders = new ArrayList<Order>();
	final List<String> feedback = new ArrayList<String>();
	String version = "", versionType = "2", versionUrl = "", versionNotes = "";
	private int nextUid = 1, nextAid = 1001, nextOid = 20001;

	static ShopState load(String seedPath) throws IOException {
		ShopState s = new ShopState();
		for (String line : Files.readAllLines(Paths.get(seedPath), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			if ("version".equals(f[0])) {
				s.version = f[1];
				s.versionType = f[2];
				s.versionUrl = f[3];
				s.versionNotes = f[4];
			} else if ("district".equals(f[0])) {
				District d = new District();
				d.city = f[1];
				d.id = f[2];
				d.name = f[3];
				s.districts.add(d);
			} else if ("shop".equals(f[0])) {
				Shop shop = new Shop();
				shop.id = f[1];
				shop.name = f[2];
				shop.tel = f[3];
				shop.hours = f[4];
				shop.address = f[5];
				shop.startPrice = new BigDecimal(f[6]);
				shop.sendPrice = new BigDecimal(f[7]);
				shop.district = f[8];
				shop.self = "1".equals(f[9]);
				s.shops.put(shop.id, shop);
			} else if ("ftype".equals(f[0])) {
				s.shops.get(f[1]).firstTypes.put(f[2], f[3]);
			} else if ("type".equals(f[0])) {
				Shop shop = s.shops.get(f[1]);
				shop.typeParent.put(f[3], f[2]);
				shop.typeNames.put(f[3], f[4]);
			} else if ("goods".equals(f[0])) {
				Goods g = new Goods();
				g.shop = s.shops.get(f[1]);
				g.type = f[2];
				g.id = f[3];
				g.name = f[4];
				g.price = new BigDecimal(f[5]);
				g.spec = f[6];
				g.brand = f[7];
				g.limit = Integer.parseInt(f[8]);
				g.rec = f[9].contains("rec");
				g.ad = f[9].contains("ad");
				s.goods.put(g.id, g);
			} else if ("ad".equals(f[0])) {
				s.shops.get(f[1]).ads.add(new String[] { f[2], f[3], f[4], f[5] });
			} else if ("hp".equals(f[0])) {
				s.shops.get(f[1]).hp.put(f[2], new String[] { f[3], f[4] });
			} else {
				throw new IOException("unknown seed line: " + line);
			}
		}
		return s;
	}

	// ---------------------------------------------------------------- request and reply

	/** The text of one element of the request, entities undone; null when absent, empty or "null". */
	static final class Req {
		final String xml;

		Req(String xml) {
			this.xml = xml;
		}

		String get(String tag) {
			Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
			if (!m.find()) {
				return null;
			}
			String v = m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim();
			return v.isEmpty() || "null".equals(v) ? null : v;
		}

		String text(String tag) {
			String v = get(tag);
			return v == null ? "" : v;
		}

		int num(String tag, int fallback) {
			try {
				return Integer.parseInt(text(tag));
			} catch (NumberFormatException e) {
				return fallback;
			}
		}
	}

	static final class Reply {
		final StringBuilder xml = new StringBuilder();

		Reply el(String name, Object text) {
			String t = String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			xml.append('<').append(name).append('>').append(t).append("</").append(name).append('>');
			return this;
		}

		Reply json(String name, Object value) {
			xml.append('<').append(name).append('>').append(Json.write(value)).append("</").append(name).append('>');
			return this;
		}
	}

	/** The reply envelope (not yet URL-encoded) for one <CM> request. */
	synchronized String answer(String xml) {
		Req req = new Req(xml);
		String type = req.text("MessageType");
		Reply reply = new Reply();
		String result = "1";
		String error = "";
		try {
			dispatch(type, req, reply);
		} catch (Refusal r) {
			result = "0";
			error = r.getMessage();
			reply = new Reply();
		} catch (RuntimeException e) {
			e.printStackTrace();
			result = "0";
			error = "服务器错误";
			reply = new Reply();
		}
		System.out.println("shop server: " + type + " -> " + result + (error.isEmpty() ? "" : " " + error));
		String rsp = type.endsWith("Req") ? type.substring(0, type.length() - 3) + "Rsp" : type + "Rsp";
		Reply head = new Reply().el("MessageType", rsp)
				.el("MessageTimestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
				.el("Result", result).el("ErrorMsg", error);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CM>" + head.xml + reply.xml + "</CM>";
	}

	private void dispatch(String type, Req r, Reply out) {
		switch (type) {
		case "SendCheckCodeReq": sendCheckCode(r); break;
		case "LoginReq": login(r, out); break;
		case "AppUpdateCheckReq": appUpdate(r, out); break;
		case "GetNearShopReq": shopList(out, null, null); break;
		case "SearchShopReq": shopList(out, null, r.get("Name")); break;
		case "GetDistrictReq": districtList(r, out); break;
		case "GetShopReq": shopList(out, district(r.get("Did")), null); break;
		case "GetGoodsFTypeReq": firstTypes(r, out); break;
		case "GetShopInfoReq": out.json("ShopInfo", shopJson(shop(r.get("Sid")))); break;
		case "GetShopAdReq": shopAds(r, out); break;
		case "GetHpInfoReq": hpInfo(r, out); break;
		case "NmSelfShopReq": selfShop(out); break;
		case "GetGoodsTypeReq": goodsTypes(r, out); break;
		case "GetGoodsByTypeReq": goodsByType(r, out); break;
		case "GetGoodsInfoReq": goodsInfo(r, out); break;
		case "SearchGoodsReq": searchGoods(r, out); break;
		case "GetCarGoodsReq": cartList(r, out); break;
		case "AddCarReq": setCart(r, true); break;
		case "UpdateCarReq": setCart(r, false); break;
		case "DelCarReq": delCart(r); break;
		case "DelCarAllReq": delCartAll(r); break;
		case "FavGoodsReq": addFavourite(r); break;
		case "GetFavGoodsReq": favourites(r, out); break;
		case "DelFavGoodsReq": delFavourite(r); break;
		case "GetAllAddressReq": addressList(r, out); break;
		case "AddAddressReq": addAddress(r, out); break;
		case "UpdateAddressReq": updateAddress(r); break;
		case "DelAddressReq": delAddress(r); break;
		case "GetAddressReq": getAddress(r, out); break;
		case "GetShopAddressReq": getShopAddress(r, out); break;
		case "SetShopAddressReq": setShopAddress(r, out); break;
		case "SubmitOrderReq": submitOrder(r, out); break;
		case "PayOrderReq": payOrder(r); break;
		case "GetWPayOrderReq": orderList(r, out, State.WAIT_PAY, null); break;
		case "GetWReceiveOrderReq": orderList(r, out, State.WAIT_RECEIVE, null); break;
		case "GetHistoryOrderReq": orderList(r, out, State.DONE, State.CANCELLED); break;
		case "DelOrderReq": delOrder(r); break;
		case "UpdateOrderReq": updateOrder(r); break;
		case "GetPerInfoReq": perInfo(r, out); break;
		case "SetPerInfoReq": setPerInfo(r); break;
		case "SetHeadImgReq": setHeadImg(r); break;
		case "UpdatePwdReq": updatePwd(r); break;
		case "FeedBackReq": feedBack(r); break;
		case "GetShopGoodsBuyNumReq": buyNum(r, out); break;
		case "GetUserOrderNumReq": out.el("RecordNum", userOrderCount(guest(r))); break;
		default: throw new Refusal("未知的消息类型" + type);
		}
	}

	// ---------------------------------------------------------------- lookups

	/** The logged-in user named by Uid. */
	private User user(Req r) {
		String uid = r.get("Uid");
		if (uid == null || "0".equals(uid)) {
			throw new Refusal("请先登录");
		}
		User u = users.get(uid);
		if (u == null) {
			throw new Refusal("用户不存在");
		}
		return u;
	}

	/** Like user, but Uid "0" (not logged in) gives null: reads then answer empty. */
	private User guest(Req r) {
		String uid = r.get("Uid");
		return uid == null || "0".equals(uid) ? null : user(r);
	}

	private Shop shop(String sid) {
		Shop s = sid == null ? null : shops.get(sid);
		if (s == null) {
			throw new Refusal("商家不存在");
		}
		return s;
	}

	private Goods goodsIn(Shop shop, String gid) {
		Goods g = gid == null ? null : goods.get(gid);
		if (g == null || g.shop != shop) {
			throw new Refusal("该商家没有此商品");
		}
		return g;
	}

	private District district(String id) {
		for (District d : districts) {
			if (d.id.equals(id)) {
				return d;
			}
		}
		throw new Refusal("区域不存在");
	}

	private Order order(User u, String oid) {
		for (Order o : orders) {
			if (o.user == u && !o.deleted && o.id.equals(oid)) {
				return o;
			}
		}
		throw new Refusal("订单不存在");
	}

	/** Page and PageNum (1-based) of a list. */
	private static <T> List<T> page(List<T> all, Req r) {
		int page = Math.max(1, r.num("Page", 1));
		int size = r.num("PageNum", 20);
		size = size < 1 ? 20 : size;
		int from = Math.min(all.size(), (page - 1) * size);
		return all.subList(from, Math.min(all.size(), from + size));
	}

	private static String money(BigDecimal value) {
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** Open from the first to the last minute of "HH:mm-HH:mm", both included. */
	static boolean isOpen(Shop shop) {
		try {
			String[] t = shop.hours.split("-");
			Calendar c = Calendar.getInstance();
			int now = c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
			return now >= Integer.parseInt(t[0].replace(":", "").trim())
					&& now <= Integer.parseInt(t[1].replace(":", "").trim());
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Goods of a user's orders that were not cancelled. */
	private int bought(User u, Goods g) {
		int n = 0;
		for (Order o : orders) {
			if ((u == null || o.user == u) && o.state != State.CANCELLED) {
				for (Line l : o.lines) {
					n += l.goods == g ? l.count : 0;
				}
			}
		}
		return n;
	}

	private void checkLimit(User u, Goods g, int count) {
		if (g.limit > 0 && bought(u, g) + count > g.limit) {
			throw new Refusal("该商品限购" + g.limit + "个");
		}
	}

	// ---------------------------------------------------------------- login and app

	private void sendCheckCode(Req r) {
		String mobile = r.get("Mobile");
		String code = r.get("CheckCode");
		if (mobile == null) {
			throw new Refusal("请输入手机号");
		}
		if (code == null) {
			throw new Refusal("请输入验证码");
		}
		User u = byMobile(mobile);
		if (u == null) {
			u = new User();
			u.uid = nextUid++;
			u.mobile = mobile;
			u.token = Long.toHexString(Double.doubleToLongBits(Math.random()));
			users.put(String.valueOf(u.uid), u);
		}
		// the app makes the code and texts it itself; the server keeps it for LoginReq
		u.code = code;
	}

	private User byMobile(String mobile) {
		for (User u : users.values()) {
			if (u.mobile.equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	private void login(Req r, Reply out) {
		User u = r.get("Username") == null ? null : byMobile(r.get("Username"));
		if (u == null || u.code == null) {
			throw new Refusal("请先获取验证码");
		}
		if (!u.code.equals(r.get("CheckCode"))) {
			throw new Refusal("验证码错误");
		}
		// the app keeps the code as the password until one is set with UpdatePwdReq
		if (!u.passwordSet) {
			u.password = u.code;
		}
		out.json("UserInfo", Json.obj("uid", u.uid, "forbbs", u.token));
	}

	private void appUpdate(Req r, Reply out) {
		if (newer(version, r.text("Ver"))) {
			out.el("Ver", version).el("Url", versionUrl).el("Notes", versionNotes).el("Type", versionType);
		} else {
			out.el("Ver", version).el("Url", "").el("Notes", "").el("Type", "2");
		}
	}

	private static boolean newer(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return p > q;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- shops

	private Map<String, Object> shopJson(Shop s) {
		return Json.obj("id", s.id, "name", s.name, "tel", s.tel, "bussinesstime", s.hours, "address",
				s.address, "startprice", money(s.startPrice), "sendprice", money(s.sendPrice));
	}

	private void shopList(Reply out, District district, String name) {
		List<Object> list = new ArrayList<Object>();
		for (Shop s : shops.values()) {
			if ((district == null || district.id.equals(s.district)) && (name == null || s.name.contains(name))) {
				list.add(shopJson(s));
			}
		}
		out.json("ShopList", Json.obj("shoplist", list));
	}

	private void districtList(Req r, Reply out) {
		List<Object> list = new ArrayList<Object>();
		for (District d : districts) {
			if (d.city.equals(r.get("Cid"))) {
				list.add(Json.obj("id", d.id, "name", d.name));
			}
		}
		if (list.isEmpty()) {
			throw new Refusal("城市不存在");
		}
		out.json("DistrictList", Json.obj("districtlist", list));
	}

	private void firstTypes(Req r, Reply out) {
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<String, String> t : shop(r.get("Sid")).firstTypes.entrySet()) {
			list.add(Json.obj("id", t.getKey(), "name", t.getValue()));
		}
		out.json("TypeList", Json.obj("typelist", list));
	}

	private void shopAds(Req r, Reply out) {
		List<Object> list = new ArrayList<Object>();
		for (String[] ad : shop(r.get("Sid")).ads) {
			list.add(Json.obj("id", ad[0], "adname", ad[1], "adurl", ad[2], "imgurl", FILES + ad[3]));
		}
		out.json("AdList", list);
	}

	private void hpInfo(Req r, Reply out) {
		Shop s = shop(r.get("Sid"));
		String[][] kinds = { { "recruit", "RecruitInfo" }, { "zero", "ZeroInfo" }, { "timelimit", "TimeLimitInfo" } };
		for (String[] kind : kinds) {
			String[] hp = s.hp.get(kind[0]);
			if (hp != null) {
				out.json(kind[1], Json.obj("imgurl", FILES + hp[0], "infourl", hp[1]));
			}
		}
	}

	private void selfShop(Reply out) {
		for (Shop s : shops.values()) {
			if (s.self) {
				List<Object> sale = new ArrayList<Object>();
				List<Object> ad = new ArrayList<Object>();
				for (Goods g : goods.values()) {
					if (g.shop == s && g.rec) {
						sale.add(Json.obj("id", g.id, "name", g.name, "sale", money(g.price), "imgurl", image(g)));
					}
					if (g.shop == s && g.ad) {
						ad.add(Json.obj("id", g.id, "name", g.name, "imgurl", image(g), "sale", money(g.price)));
					}
				}
				Map<String, Object> json = shopJson(s);
				json.put("sale", sale);
				json.put("ad", ad);
				out.json("ShopInfo", json);
				return;
			}
		}
		throw new Refusal("暂无自营店");
	}

	// ---------------------------------------------------------------- goods

	private static String image(Goods g) {
		return FILES + "g" + g.id + ".png";
	}

	private Map<String, Object> goodsJson(Goods g) {
		String limited = g.limit > 0 ? "0" : "1"; // the app applies a limit when the flag is "0"
		return Json.obj("id", g.id, "name", g.name, "price", money(g.price), "specifications", g.spec,
				"brand", g.brand, "typeid", g.type, "typename", g.shop.typeNames.get(g.type), "sid", g.shop.id,
				"imgurl", image(g), "infourl", GOODS_PAGE + g.id, "isofficial", g.shop.self ? "1" : "0",
				"islimit", limited, "limitnum", String.valueOf(g.limit), "isad", g.ad ? "1" : "0",
				"isrec", g.rec ? "1" : "0");
	}

	private void goodsTypes(Req r, Reply out) {
		Shop s = shop(r.get("Sid"));
		String fid = r.get("Fid");
		if (!s.firstTypes.containsKey(fid)) {
			throw new Refusal("分类不存在");
		}
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<String, String> t : s.typeParent.entrySet()) {
			if (t.getValue().equals(fid)) {
				list.add(Json.obj("id", t.getKey(), "name", s.typeNames.get(t.getKey())));
			}
		}
		out.json("TypeList", Json.obj("typelist", list));
	}

	/** Type "" lists every goods of the first-level type Fid. */
	private void goodsByType(Req r, Reply out) {
		Shop s = shop(r.get("Sid"));
		String fid = r.get("Fid");
		String type = r.get("Type");
		if (fid != null && !s.firstTypes.containsKey(fid)
				|| type != null && (!s.typeParent.containsKey(type) || fid != null && !fid.equals(s.typeParent.get(type)))) {
			throw new Refusal("分类不存在");
		}
		List<Object> all = new ArrayList<Object>();
		for (Goods g : goods.values()) {
			if (g.shop == s && (type == null || type.equals(g.type))
					&& (fid == null || fid.equals(s.typeParent.get(g.type)))) {
				all.add(goodsJson(g));
			}
		}
		out.el("RecordNum", all.size()).json("GoodsList", Json.obj("goodslist", page(all, r)));
	}

	private void goodsInfo(Req r, Reply out) {
		Goods g = goodsIn(shop(r.get("Sid")), r.get("Gid"));
		Map<String, Object> json = goodsJson(g);
		json.put("imgurls", image(g) + "," + FILES + "g" + g.id + "_2.png");
		out.json("GoodsInfo", json);
	}

	private void searchGoods(Req r, Reply out) {
		Shop s = shop(r.get("Sid"));
		String name = r.get("Name");
		List<Object> all = new ArrayList<Object>();
		for (Goods g : goods.values()) {
			if (g.shop == s && (name == null || g.name.contains(name) || g.brand.contains(name))) {
				all.add(goodsJson(g));
			}
		}
		// this reply's GoodsList is a bare array
		out.el("RecordNum", all.size()).json("GoodsList", page(all, r));
	}

	// ---------------------------------------------------------------- cart

	private void cartList(Req r, Reply out) {
		User u = guest(r);
		List<Object> all = new ArrayList<Object>();
		if (u != null) {
			for (Shop s : shops.values()) {
				for (Map.Entry<String, Integer> line : u.cart.entrySet()) {
					Goods g = goods.get(line.getKey());
					if (g.shop == s) {
						Map<String, Object> json = goodsJson(g);
						json.put("sname", s.name);
						json.put("count", String.valueOf(line.getValue()));
						json.put("buynum", String.valueOf(bought(u, g)));
						all.add(json);
					}
				}
			}
		}
		out.el("RecordNum", all.size()).json("GoodsList", Json.obj("goodslist", page(all, r)));
	}

	/** AddCarReq adds Num to the line; UpdateCarReq sets it, 0 removing the line. */
	private void setCart(Req r, boolean add) {
		User u = user(r);
		Goods g = goodsIn(shop(r.get("Sid")), r.get("Gid"));
		int num = r.num("Num", -1);
		if (num < (add ? 1 : 0)) {
			throw new Refusal("数量不正确");
		}
		Integer old = u.cart.get(g.id);
		int count = add && old != null ? old + num : num;
		if (count == 0) {
			u.cart.remove(g.id);
			return;
		}
		checkLimit(u, g, count);
		u.cart.put(g.id, count);
	}

	/** Gid may list several goods, comma-separated. */
	private void delCart(Req r) {
		User u = user(r);
		for (String gid : r.text("Gid").split(",")) {
			u.cart.remove(gid.trim());
		}
	}

	private void delCartAll(Req r) {
		User u = user(r);
		Shop s = shop(r.get("Sid"));
		List<String> gone = new ArrayList<String>();
		for (String gid : u.cart.keySet()) {
			if (goods.get(gid).shop == s) {
				gone.add(gid);
			}
		}
		u.cart.keySet().removeAll(gone);
	}

	// ---------------------------------------------------------------- favourites

	private void addFavourite(Req r) {
		User u = user(r);
		u.favourites.add(goodsIn(shop(r.get("Sid")), r.get("Gid")).id);
	}

	private void favourites(Req r, Reply out) {
		User u = guest(r);
		List<Object> all = new ArrayList<Object>();
		if (u != null) {
			for (String gid : u.favourites) {
				all.add(goodsJson(goods.get(gid)));
			}
		}
		out.el("RecordNum", all.size()).json("GoodsList", Json.obj("goodslist", page(all, r)));
	}

	private void delFavourite(Req r) {
		if (!user(r).favourites.remove(r.text("Gid"))) {
			throw new Refusal("该商品未收藏");
		}
	}

	// ---------------------------------------------------------------- addresses

	private Address fill(Address a, Req r) {
		if (r.get("Name") == null || r.get("Tel") == null || r.get("Address") == null) {
			throw new Refusal("请填写完整的收货信息");
		}
		a.name = r.text("Name");
		a.tel = r.text("Tel");
		a.province = r.text("Provice");
		a.city = r.text("City");
		a.district = r.text("District");
		a.address = r.text("Address");
		return a;
	}

	private Address withId(Address a) {
		if (a.id == null) {
			a.id = String.valueOf(nextAid++);
		}
		return a;
	}

	private void addressList(Req r, Reply out) {
		User u = guest(r);
		List<Object> list = new ArrayList<Object>();
		if (u != null) {
			for (Address a : u.addresses.values()) {
				list.add(a.json());
			}
		}
		out.json("AddressList", Json.obj("addresslist", list));
	}

	private void addAddress(Req r, Reply out) {
		User u = user(r);
		Address a = withId(fill(new Address(), r));
		u.addresses.put(a.id, a);
		// the app reads the new id from GoodsList
		out.json("GoodsList", Json.obj("id", a.id)).json("AddressInfo", Json.obj("id", a.id));
	}

	private Address ownAddress(User u, String aid) {
		Address a = aid == null ? null : u.addresses.get(aid);
		if (a == null) {
			throw new Refusal("地址不存在");
		}
		return a;
	}

	private void updateAddress(Req r) {
		User u = user(r);
		fill(ownAddress(u, r.get("Aid")), r);
	}

	private void delAddress(Req r) {
		User u = user(r);
		u.addresses.remove(ownAddress(u, r.get("Aid")).id);
	}

	/** A user address or a per-shop delivery address of the user, by id. */
	private Address anyAddress(User u, String aid) {
		if (aid != null && u.addresses.containsKey(aid)) {
			return u.addresses.get(aid);
		}
		for (Address a : u.shopAddresses.values()) {
			if (a.id.equals(aid)) {
				return a;
			}
		}
		return null;
	}

	private void getAddress(Req r, Reply out) {
		User u = user(r);
		String aid = r.get("Aid");
		Address a = anyAddress(u, aid);
		for (int i = orders.size() - 1; a == null && i >= 0; i--) {
			// an address deleted since is still known by the orders that used it
			if (orders.get(i).user == u && orders.get(i).address.id.equals(aid)) {
				a = orders.get(i).address;
			}
		}
		if (a == null) {
			throw new Refusal("地址不存在");
		}
		out.json("Address", a.json());
	}

	/** Always all seven keys, empty when the user keeps no address for the shop. */
	private void getShopAddress(Req r, Reply out) {
		User u = guest(r);
		Shop s = shop(r.get("Sid"));
		Address a = u == null ? null : u.shopAddresses.get(s.id);
		if (a == null) {
			a = new Address();
			a.id = a.name = a.tel = a.province = a.city = a.district = a.address = "";
		}
		out.json("Address", a.json());
	}

	private void setShopAddress(Req r, Reply out) {
		User u = user(r);
		Shop s = shop(r.get("Sid"));
		Address a = u.shopAddresses.get(s.id);
		a = withId(fill(a == null ? new Address() : a, r));
		u.shopAddresses.put(s.id, a);
		out.json("AddressInfo", Json.obj("id", a.id));
	}

	// ---------------------------------------------------------------- orders

	private static final Pattern ITEM = Pattern.compile("\\{[^{}]*\\}");

	private static String jsonField(String item, String key) {
		Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)\"?").matcher(item);
		return m.find() ? m.group(1).trim() : null;
	}

	private void submitOrder(Req r, Reply out) {
		User u = user(r);
		Shop s = shop(r.get("Sid"));
		if (!isOpen(s)) {
			throw new Refusal("商家已经停止营业");
		}
		Address a = anyAddress(u, r.get("Aid"));
		if (a == null) {
			throw new Refusal("请选择收货地址");
		}
		// GoodsList: {"goodslist":[{"id":..,"count":..[,"price":..]},...]}
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		Matcher m = ITEM.matcher(r.text("GoodsList"));
		while (m.find()) {
			String gid = goodsIn(s, jsonField(m.group(), "id")).id;
			int count;
			try {
				count = Integer.parseInt(jsonField(m.group(), "count"));
			} catch (RuntimeException e) {
				count = 0;
			}
			if (count < 1) {
				throw new Refusal("数量不正确");
			}
			counts.put(gid, (counts.containsKey(gid) ? counts.get(gid) : 0) + count);
		}
		if (counts.isEmpty()) {
			throw new Refusal("请选择商品");
		}
		Order o = new Order();
		BigDecimal total = BigDecimal.ZERO;
		for (Map.Entry<String, Integer> c : counts.entrySet()) {
			Line line = new Line();
			line.goods = goods.get(c.getKey());
			line.count = c.getValue();
			checkLimit(u, line.goods, line.count);
			total = total.add(line.goods.price.multiply(BigDecimal.valueOf(line.count)));
			o.lines.add(line);
		}
		// the delivery fee is due below the shop's start price, as the app reckons it
		o.sendPrice = s.startPrice.compareTo(total) > 0 ? s.sendPrice : BigDecimal.ZERO;
		o.price = total.add(o.sendPrice);
		o.id = String.valueOf(nextOid++);
		o.user = u;
		o.shop = s;
		o.address = a;
		o.picknum = String.format("%04d", ++s.picks);
		o.remark = r.text("ReMark");
		o.sendTime = r.text("SendTime");
		o.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		orders.add(o);
		u.cart.keySet().removeAll(counts.keySet());
		out.json("OrderInfo", Json.obj("id", o.id, "price", money(o.price)));
	}

	private void payOrder(Req r) {
		User u = user(r);
		Order o = order(u, r.get("Oid"));
		if (o.state != State.WAIT_PAY) {
			throw new Refusal("订单已支付或已取消");
		}
		String payType = r.text("PayType");
		if (!payType.matches("[123]")) {
			throw new Refusal("不支持的支付方式");
		}
		// paid (or cash on delivery): now waiting for the shop to confirm and deliver
		o.payType = payType;
		o.payNo = r.text("PayNo");
		o.state = State.WAIT_RECEIVE;
	}

	private Map<String, Object> orderJson(Order o) {
		List<Object> list = new ArrayList<Object>();
		for (Line l : o.lines) {
			list.add(Json.obj("gid", l.goods.id, "name", l.goods.name, "count", String.valueOf(l.count),
					"price", money(l.goods.price), "imgurl", image(l.goods)));
		}
		String cancelled = o.state == State.CANCELLED ? "1" : "0";
		// status "0": waiting (to pay, or for the shop) or done; type "1": cancelled; isright "0": unpaid;
		// sprice is the only amount the app reads and shows as the order's total
		return Json.obj("oid", o.id, "sid", o.shop.id, "sname", o.shop.name, "aid", o.address.id,
				"address", o.address.json(), "picknum", o.picknum, "sprice", money(o.price),
				"status", cancelled, "type", cancelled,
				"isright", o.state == State.WAIT_PAY ? "0" : "1", "paytype", o.payType, "time", o.time,
				"sendtime", o.sendTime, "remark", o.remark, "list", list);
	}

	/** The user's orders in one or two states, newest first. */
	private void orderList(Req r, Reply out, State state, State other) {
		User u = guest(r);
		List<Object> all = new ArrayList<Object>();
		for (Order o : orders) {
			if (u != null && o.user == u && !o.deleted && (o.state == state || o.state == other)) {
				all.add(orderJson(o));
			}
		}
		Collections.reverse(all);
		out.el("RecordNum", all.size()).json("OrderList", Json.obj("orderlist", page(all, r)));
	}

	private void delOrder(Req r) {
		Order o = order(user(r), r.get("Oid"));
		if (o.state != State.DONE && o.state != State.CANCELLED) {
			throw new Refusal("只能删除已完成或已取消的订单");
		}
		o.deleted = true;
	}

	/** Status "3" confirms receipt, "4" cancels. */
	private void updateOrder(Req r) {
		Order o = order(user(r), r.get("Oid"));
		String status = r.text("Status");
		if ("3".equals(status)) {
			if (o.state != State.WAIT_RECEIVE) {
				throw new Refusal("订单不在待收货状态");
			}
			o.state = State.DONE;
		} else if ("4".equals(status)) {
			if (o.state != State.WAIT_PAY && o.state != State.WAIT_RECEIVE) {
				throw new Refusal("订单已完成或已取消");
			}
			o.state = State.CANCELLED;
			o.reason = r.text("Reason");
		} else {
			throw new Refusal("订单状态不正确");
		}
	}

	private int userOrderCount(User u) {
		int n = 0;
		for (Order o : orders) {
			n += u != null && o.user == u && !o.deleted ? 1 : 0;
		}
		return n;
	}

	private void buyNum(Req r, Reply out) {
		User u = guest(r);
		Goods g = goodsIn(shop(r.get("Sid")), r.get("Gid"));
		out.el("BuyNum", u == null ? 0 : bought(u, g)).el("LimitNum", g.limit).el("TotalNum", bought(null, g));
	}

	// ---------------------------------------------------------------- profile and feedback

	private void perInfo(Req r, Reply out) {
		User u = guest(r);
		if (u == null) {
			u = new User();
		}
		out.json("PerInfo", Json.obj("age", u.age, "nickname", u.nickname, "name", u.name, "sex", u.sex,
				"marriage", u.marriage, "icourl", u.icourl, "hidename", u.hidename));
	}

	private void setPerInfo(Req r) {
		User u = user(r);
		u.nickname = r.text("NickName");
		u.name = r.text("Name");
		u.sex = r.text("Sex");
		u.age = r.text("Age");
		u.marriage = r.text("Marriage");
		u.hidename = r.text("Hidename");
	}

	private void setHeadImg(Req r) {
		User u = user(r);
		if (r.get("Img") == null) {
			throw new Refusal("请选择头像");
		}
		u.icourl = r.text("Img");
	}

	private void updatePwd(Req r) {
		User u = user(r);
		if (r.get("NPasswd") == null) {
			throw new Refusal("请输入新密码");
		}
		if (u.password != null && !u.password.equals(r.get("OPasswd"))) {
			throw new Refusal("原密码错误");
		}
		u.password = r.get("NPasswd");
		u.passwordSet = true;
	}

	private void feedBack(Req r) {
		User u = guest(r);
		if (r.get("Content") == null) {
			throw new Refusal("请输入反馈内容");
		}
		feedback.add((u == null ? 0 : u.uid) + ": " + r.get("Content"));
	}
}
