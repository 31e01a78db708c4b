/*
 * Shows the order's subject and price and offers three ways to pay. The Alipay path builds a
 * quoted key-value string and runs the request on a new thread. The WeChat Pay path builds a
 * signed XML unified-order body, and parseXml turns an XML reply into a map. buildPayReq then
 * reads prepay_id from prepayParams and signs a PayReq, which sendPayReq hands to the WeChat app.
 * Calls must run in that order, with prepayParams set before buildPayReq. requestPayOrder reports
 * the payment to the shop server.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.util.Xml;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.request.PayOrderReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Pays the order passed under INTENT_KEY_TORDER by Alipay, WeChat Pay or cash on delivery, then
 * confirms the payment with the shop server (PayCheckTask).
 */
public class Pay extends BaseActivity {

	// Merchant accounts of the payment services (not part of the app).
	static final String ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
	static final String WX_API_KEY = "YOUR_WX_API_KEY";
	static final String WX_NOTIFY_URL = "YOUR_WX_NOTIFY_URL";

	/**
	 * Read from the intent in onCreate; its id is the out_trade_no of both payment requests and
	 * the order id reported to the shop server.
	 */
	Order order;
	/**
	 * Collects each PayReq signature; sendPayReq logs it.
	 */
	StringBuffer signLog;
	/**
	 * Map of the unified-order reply; it must hold prepay_id before buildPayReq runs.
	 */
	Map<String, String> prepayParams;
	private PayReq payReq;
	private IWXAPI msgApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "Pay";
		setContentView(R.layout.pay);
		initSystemDialog();

		CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleByString("订单支付");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new PayFinishListener(this));

		order = (Order) getIntent().getExtras().getSerializable("INTENT_KEY_TORDER");
		handler = new PayResultHandler(this);
		signLog = new StringBuffer();
		payReq = new PayReq();
		// Created without an app id; sendPayReq registers WX_APP_ID before each send.
		msgApi = WXAPIFactory.createWXAPI(this, null);

		((TextView) findViewById(R.id.tv_pay_subject)).setText(order.getSubject());
		((TextView) findViewById(R.id.tv_pay_price)).setText("￥" + order.getPrice());
		findViewById(R.id.btn_alipay).setOnClickListener(new PayClickListener(this));
		findViewById(R.id.btn_wxpay).setOnClickListener(new WxPayClickListener(this));
		findViewById(R.id.btn_cash).setOnClickListener(new CashOnDeliveryClickListener(this));
	}

	/**
	 * Alipay: the Alipay app is called on a worker thread and answers to handler (message 1).
	 */
	void pay(String subject, String body, String price) {
		// Each value is wrapped in double quotes and the pairs are joined by &, so an order id of
		// 42 gives out_trade_no="42".
		String payInfo = "partner=\"" + ALIPAY_PARTNER + "\"&out_trade_no=\"" + order.getId()
				+ "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price
				+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
		new Thread(new AlipayRunnable(this, payInfo)).start();
	}

	/**
	 * Tells the shop server that the order is paid (payType 1 Alipay, 2 WeChat, 3 cash on delivery).
	 */
	public void requestPayOrder(String payType, String payNo) {
		// Concatenating with "" turns the numeric uid into a String.
		PayOrderReq req = new PayOrderReq("" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				order.getId(), payType, payNo);
		RequestMessage message = new RequestMessage();
		message.setBody(req);
		message.buildMessage("PayOrderReq");
		new PayCheckTask(this, mContext).execute(message.toXml());
	}

	/**
	 * The unified-order request of WeChat Pay, signed with the merchant key.
	 */
	String buildPrepayEntity(String totalFee, String body) {
		// A TreeMap keeps keys sorted, and both sign and the XML loop below depend on that order.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appid", WX_APP_ID);
		params.put("body", body);
		params.put("mch_id", WX_MCH_ID);
		params.put("nonce_str", nonce());
		params.put("notify_url", WX_NOTIFY_URL);
		params.put("out_trade_no", order.getId());
		params.put("spbill_create_ip", "127.0.0.1");
		params.put("total_fee", totalFee);
		params.put("trade_type", "APP");
		// sign is computed before it is put in, so it covers only the other nine fields; as a key
		// it sorts between spbill_create_ip and total_fee in the XML.
		params.put("sign", sign(params));
		StringBuilder xml = new StringBuilder("<xml>");
		// Each entry becomes <key>value</key> in key order, starting
		// <appid>…</appid><body>…</body>.
		for (Map.Entry<String, String> e : params.entrySet()) {
			xml.append("<").append(e.getKey()).append(">").append(e.getValue())
					.append("</").append(e.getKey()).append(">");
		}
		return xml.append("</xml>").toString();
	}

	/**
	 * Flattens a one-level XML reply into tag-to-text pairs, skipping the root xml tag; returns
	 * null if parsing throws.
	 */
	Map<String, String> parseXml(String content) {
		try {
			Map<String, String> xml = new HashMap<String, String>();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
					// nextText reads the element's text; if a tag repeats, its last value wins.
					xml.put(parser.getName(), parser.nextText());
				}
				event = parser.next();
			}
			return xml;
		} catch (Exception e) {
			LogUtil.error(TAG, "parseXml>" + e);
		}
		return null;
	}

	void buildPayReq() {
		payReq.appId = WX_APP_ID;
		payReq.partnerId = WX_MCH_ID;
		// Comes from the unified-order reply; this throws if prepayParams is still null.
		payReq.prepayId = prepayParams.get("prepay_id");
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = nonce();
		// Seconds, not milliseconds: 1700000000999 ms becomes "1700000000".
		payReq.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// These six keys are spelled without underscores, unlike the unified-order request, and
		// the signature covers exactly these six.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appid", payReq.appId);
		params.put("noncestr", payReq.nonceStr);
		params.put("package", payReq.packageValue);
		params.put("partnerid", payReq.partnerId);
		params.put("prepayid", payReq.prepayId);
		params.put("timestamp", payReq.timeStamp);
		payReq.sign = sign(params);
		signLog.append("sign\n" + payReq.sign + "\n\n");
	}

	/**
	 * Hands the request to the WeChat app; its answer arrives in WXPayEntryActivity.
	 */
	void sendPayReq() {
		msgApi.registerApp(WX_APP_ID);
		boolean sent = msgApi.sendReq(payReq);
		LogUtil.error(TAG, "sendPayReq>" + sent + "\n" + signLog);
	}

	private static String nonce() {
		// MD5 of a random number from 0 to 9999, giving a 32-character hex string.
		return md5(String.valueOf(new Random().nextInt(10000)));
	}

	/** MD5 of the sorted "key=value" pairs and the merchant key, upper case. */
	private static String sign(Map<String, String> sortedParams) {
		// With {a=1, b=2} and key K, this hashes "a=1&b=2&key=K" and returns the hex in upper
		// case.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : sortedParams.entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		sb.append("key=").append(WX_API_KEY);
		return md5(sb.toString()).toUpperCase();
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff makes the byte unsigned, so -1 prints as "ff" and not as a negative
				// value.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// A digest or encoding failure yields an empty string.
			return "";
		}
	}
}
