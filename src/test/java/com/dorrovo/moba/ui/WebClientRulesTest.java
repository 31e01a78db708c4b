/*
 * Robolectric tests of how the web clients route links. Links are handed to each page's
 * WebViewClient through shouldOverrideUrlLoading, and each call must return true, meaning the
 * client took the link. Each test then checks what followed: an intent started, with or without a
 * request code, a URL loaded into the same view, a toast, or the page finishing. BaseWebViewClient
 * is tested through WebView1; WebGoodsWebViewClient is tested through WebGoodsInfo, first with no
 * user logged in and then after a login.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.PayGoods;
import com.dorrovo.moba.bean.ShopDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** How BaseWebViewClient (WebView1-4) and WebGoodsWebViewClient (WebGoodsInfo) handle the links. */
@RunWith(RobolectricTestRunner.class)
public class WebClientRulesTest extends JobTestSupport {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * The client must claim every link it is given; a false return would leave the WebView to load
	 * the link itself.
	 */
	private static WebView follow(Activity activity, String url) {
		WebView view = (WebView) activity.findViewById(R.id.webView);
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
		return view;
	}

	private static boolean toastShows(final String text) {
		// settle is expected to report true once the latest toast reads the given text.
		return settle(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private WebView1 webView1() {
		// WebView1 reads its start URL from the Extras_INTENT_URL extra.
		Intent intent = new Intent(app, WebView1.class).putExtra("Extras_INTENT_URL", "http://app.example:80/home");
		return Robolectric.buildActivity(WebView1.class, intent).setup().get();
	}

	@Test
	public void baseWebViewClientRules() {
		String base = app.getString(R.string.tab_url_1);
		WebView1 page = webView1();
		follow(page, "tel:010-55501234");
		assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
		follow(page, "mailto:help@shop.example");
		assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
		follow(page, "sms:10086");
		// An sms: link starts an intent whose sms_body extra is an empty string.
		assertEquals("", shadowOf(page).getNextStartedActivity().getStringExtra("sms_body"));
		follow(page, "http://app.example:80/upload?openFileChooser");
		// A URL containing openFileChooser starts a picker for result with request code 1.
		assertEquals(1, shadowOf(page).getNextStartedActivityForResult().requestCode);
		// Earlier intents are cleared so the null check below sees only the next three links, and
		// each of them must start nothing.
		shadowOf(page).clearNextStartedActivities();
		follow(page, "login:now");
		follow(page, "ios://takephoto");
		follow(page, "loginok://13900000000");
		assertNull(shadowOf(page).getNextStartedActivity());

		// ios:// pages: in place with _target=self or auth/login, else a new page (request 4)
		WebView view = follow(page, "ios://shop/cart?_target=self");
		assertEquals(base + "shop/cart?", shadowOf(view).getLastLoadedUrl());
		follow(page, "ios://auth/login");
		assertEquals(base + "auth/login", shadowOf(view).getLastLoadedUrl());
		// _gobackrefresh sets needReload and opens the path in a new WebView1 for result 4, with
		// the parameter removed from the URL.
		follow(page, "ios://shop/list?_gobackrefresh=true");
		assertTrue(page.needReload);
		ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(4, opened.requestCode);
		assertEquals(WebView1.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(base + "shop/list?", opened.intent.getStringExtra("Extras_INTENT_URL"));
		// A plain http link is loaded in the same view.
		follow(page, "http://app.example:80/news");
		assertEquals("http://app.example:80/news", shadowOf(view).getLastLoadedUrl());

		// closepage: the link itself clears the reload flag, so the opener gets 1
		follow(page, "closepage");
		assertTrue(page.isFinishing());
		assertEquals(1, shadowOf(page).getResultCode());
	}

	private WebGoodsInfo webGoodsInfo() {
		// The shop's id and name are set by hand after constructing it from null; the zero-price
		// order below takes its shop id from here.
		ShopDetail shop = new ShopDetail(null);
		shop.id = "1";
		shop.name = "橙果自营店";
		Intent intent = new Intent(app, WebGoodsInfo.class).putExtra("INTENT_KEY_ShopInfo", shop)
				.putExtra("url", "http://shop.example:80/act/limit.html").putExtra("title", "限时抢购");
		return Robolectric.buildActivity(WebGoodsInfo.class, intent).setup().get();
	}

	@Test
	public void webGoodsWebViewClientRules() throws Exception {
		WebGoodsInfo loggedOut = webGoodsInfo();
		follow(loggedOut, "custom://limittime_gid-101_buynum-1_limitnum-5_price-6.80");
		assertEquals(LoginIn.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
		follow(loggedOut, "custom://ad_gid-101_price-6.80");
		assertEquals(LoginIn.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

		// A new page is built after the login so that it starts in the logged-in state.
		JobTestSupport.logIn("13900000070");
		WebGoodsInfo page = webGoodsInfo();
		follow(page, "sms:10086");
		// This client answers sms: with an ACTION_SENDTO intent.
		assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());

		// the limited goods' links over and under the limit: ActivityPageJobsTest (J17)
		follow(page, "custom://ad_gid-102_price-5.50");
		// An ad link adds the goods to the cart and confirms with a toast.
		assertTrue(toastShows("添加成功"));

		// a zero-price goods goes straight to the order page
		follow(page, "custom://zero_gid-103_imgurl-hg.png_spec-500g_price-0_gname-%E9%BB%84%E7%93%9C");
		Intent order = shadowOf(page).getNextStartedActivity();
		// Other activities may be started first, so started intents are skipped until the order
		// page's intent is found.
		while (order != null && !WPayCur_ShopOrder.class.getName().equals(order.getComponent().getClassName())) {
			order = shadowOf(page).getNextStartedActivity();
		}
		PayGoods goods = (PayGoods) order.getSerializableExtra("INTENT_KEY_2PAYGOODS");
		// The order is of type 1 for shop 1, holding goods 103 at price "0", with the name
		// percent-decoded from the link's gname.
		assertEquals(1, goods.getType());
		assertEquals("1", goods.getShopId());
		assertEquals("103", goods.getGoodsList().get(0).getGoodsId());
		assertEquals("黄瓜", goods.getGoodsList().get(0).getName());
		assertEquals("0", goods.getGoodsList().get(0).getPrice());

		WebView view = follow(page, "http://shop.example:80/act/more.html");
		assertEquals("http://shop.example:80/act/more.html", shadowOf(view).getLastLoadedUrl());
	}
}
