/*
 * Drives the flash-sale web page of the home screen under Robolectric. A logged-in user starts
 * with one unit of goods 107 in the cart, opens the page from the home tile, and the test feeds
 * custom and tel links straight to the page's WebViewClient. After each link the test reads the
 * server cart back through countOf, so the assertions do not rest on what the page itself shows.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.CarGoodsItem;
import com.dorrovo.moba.request.AddCarReq;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17: the web activity page opened from the flash-sale tile and the links it hands on. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPageJobsTest extends JobTestSupport {
	/**
	 * Searches the items parsed from GetCarGoodsReq(uid, "1", "30") for gid and returns that
	 * line's count as text, or "0" when gid is not in the cart.
	 */
	private static String countOf(String uid, String gid) throws Exception {
		for (Object o : ResponseXmlParser.parseCarGoodsListResponse(
				IoUtil.toStream(post("GetCarGoodsReq", new GetCarGoodsReq("" + uid, "1", "30")))).getItems()) {
			if (gid.equals(((CarGoodsItem) o).id)) {
				return ((CarGoodsItem) o).count;
			}
		}
		return "0";
	}

	@Test
	public void flashSalePageLinksDialAndAddToTheCartWithinTheLimit() throws Exception {
		final String uid = logIn("13800000031");
		// Seeds one unit of 107 at 28.00 on the server, so the page opens with a count of 1 and
		// the link checks below start from there.
		ResponseXmlParser.parseSimpleResponse(IoUtil.toStream(post("AddCarReq", new AddCarReq("" + uid, "1", "107", "1", "28.00"))));
		Tab_1Module home = ShopHomeJobsTest.home();
		home.findViewById(R.id.iv_qianggou).performClick();
		final WebGoodsInfo page = open(nextStarted(home));
		WebView web = (WebView) page.findViewById(R.id.webView);
		assertEquals("http://app.example:80/portal/timelimit?sid=1&uid=" + uid, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The page loads its cart counts asynchronously, so settle is given the condition that the
		// page's count for 107 has reached the seeded 1.
		assertTrue(settle(() -> page.getGoodNum("107") == 1));

		// The link carries gid, buynum, limitnum and price. With limitnum 2 the page shows the
		// limit toast and the server count stays at 1. The same link with limitnum 3 raises the
		// count to 2.
		client.shouldOverrideUrlLoading(web, "custom://limittime_gid-107_buynum-1_limitnum-2_price-28.00");
		assertEquals("该商品限购2个", ShadowToast.getTextOfLatestToast());
		assertEquals("1", countOf(uid, "107"));
		client.shouldOverrideUrlLoading(web, "custom://limittime_gid-107_buynum-1_limitnum-3_price-28.00");
		assertTrue(settle(() -> "2".equals(countOf(uid, "107"))));

		// A tel: link is not loaded in the WebView but is handed on as an ACTION_DIAL intent with
		// the same URI.
		client.shouldOverrideUrlLoading(web, "tel:010-65000001");
		Intent dial = nextStarted(page);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65000001", dial.getDataString());
	}
}
