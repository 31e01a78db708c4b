/*
 * Covers the goods detail, the favourites and the two goods searches. tab2 builds Tab_2Module
 * directly after the main tabs and waits for its shop data. The tests follow each started intent
 * with nextStarted and open, and they check the server side by parsing GetCarGoodsReq and
 * GetFavGoodsReq responses.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bom2.nmwork.R;
import com.dorrovo.moba.request.GetCarGoodsReq;
import com.dorrovo.moba.request.GetFavGoodsRequest;
import com.dorrovo.toolutil.IoUtil;
import com.dorrovo.toolutil.ResponseXmlParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16, J18, J41-J44, J61, J62: goods detail, favourites and the goods searches. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest extends JobTestSupport {
	/** Tab_2Module, which no screen starts, opened beside the main tabs. */
	private static Tab_2Module tab2() {
		// The main tabs are set up first; tab2 then waits until Tab_2Module has its shopData.
		MainTabJobsTest.mainTab();
		final Tab_2Module tab = Robolectric.buildActivity(Tab_2Module.class).setup().get();
		assertTrue(settle(() -> tab.shopData != null));
		return tab;
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Counts the cart lines (distinct goods), not the units.
	 */
	private static int cartCount(String uid) throws Exception {
		return ResponseXmlParser.parseCarGoodsListResponse(IoUtil.toStream(post("GetCarGoodsReq",
				new GetCarGoodsReq("" + uid, "1", "30")))).getItems().size();
	}

	@Test
	public void saleTileOpensTheGoodsDetailWhosePlusFillsTheCartAndWhichFavourites() throws Exception {
		final String uid = logIn("13800000021");
		Tab_2Module tab = tab2();
		tab.findViewById(R.id.rly_sale1).performClick();
		GoodsInfo info = open(nextStarted(tab));
		assertEquals("红富士苹果", text(info, R.id.tv_1));
		assertEquals("青禾价：¥12.80", text(info, R.id.tv_2));
		assertEquals("品牌：烟台", text(info, R.id.tv_3));
		assertEquals("规格：1kg", text(info, R.id.tv_4));
		// The detail shows two images in lly_imgs.
		assertEquals(2, ((android.view.ViewGroup) info.findViewById(R.id.lly_imgs)).getChildCount());

		info.findViewById(R.id.button_jia).performClick();
		// The plus updates the count on screen at once, while the server cart is waited for
		// separately.
		assertEquals("1", text(info, R.id.textView2));
		assertTrue(settle(() -> cartCount(uid) == 1));

		info.findViewById(R.id.imageView3).performClick();
		assertTrue(settle(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(1, ResponseXmlParser.parseFavGoodsListResponse(IoUtil.toStream(post("GetFavGoodsReq",
				new GetFavGoodsRequest("" + uid, "1", "30")))).getGoods().size());
	}

	@Test
	public void favouritesAreListedAddedToTheCartRemovedAndOpened() throws Exception {
		final String uid = logIn("13800000022");
		// Two favourites are seeded on the server before FavList opens, so it lists two rows.
		post("FavGoodsReq", new com.dorrovo.moba.request.FavGoodsReq("" + uid, "1", "104"));
		post("FavGoodsReq", new com.dorrovo.moba.request.FavGoodsReq("" + uid, "1", "110"));
		final FavList fav = Robolectric.buildActivity(FavList.class).setup().get();
		final SwipeMenuListView list = (SwipeMenuListView) fav.findViewById(R.id.listView);
		assertTrue(settle(() -> list.getChildCount() == 2));
		assertNotNull(findText(list, "红富士苹果"));

		// The plus on row 0 adds that favourite to the cart.
		list.getChildAt(0).findViewById(R.id.jia).performClick();
		assertTrue(settle(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(1, cartCount(uid));

		// Opens the menu on row 1, and its first action deletes the favourite, leaving one row.
		list.openMenu(1);
		list.clickMenuItem(1, 0);
		assertTrue(settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1));

		// Cast to ListView to reach the shadow's performItemClick; the remaining row opens
		// GoodsInfo.
		shadowOf((ListView) list).performItemClick(0);
		Intent detail = nextStarted(fav);
		assertEquals(GoodsInfo.class.getName(), detail.getComponent().getClassName());
		GoodsInfo info = open(detail);
		assertEquals("品牌：烟台", text(info, R.id.tv_3));
	}

	@Test
	public void searchGoodsInAShop() {
		final ShopGoods goods = new ShopGoodsJobsTest().shopGoods();
		goods.findViewById(R.id.search_edit).performClick();
		EditText input = goods.searchPopup.getSearchEditText();
		// An empty search shows a toast instead of searching.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
		input.setText("牛肉面");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		final ListView found = goods.searchPopup.getListView();
		assertTrue(settle(() -> found.getChildCount() == 2 + 2));
		assertNotNull(findText(found, "酸菜牛肉面"));
		// Clicking item 1 of the results opens WebGoodsInfoNor with a goods-info url.
		shadowOf(found).performItemClick(1);
		Intent detail = nextStarted(goods);
		assertEquals(WebGoodsInfoNor.class.getName(), detail.getComponent().getClassName());
		assertTrue(detail.getStringExtra("url").startsWith("http://shop.example:80/goods/info?gid=11"));
	}

	@Test
	public void tab2SearchListsTheGoodsFoundAndOpensOne() {
		Tab_2Module tab = tab2();
		EditText input = (EditText) tab.findViewById(R.id.search_edit);
		input.setText("饼干");
		// Searching from tab 2 starts SearchGoodsResultList, and clicking its first grid item
		// opens WebGoodsInfoNor.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		SearchGoodsResultList result = open(nextStarted(tab));
		assertNotNull(findText(result.findViewById(R.id.listView), "苏打饼干"));
		((android.widget.GridView) result.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		assertEquals(WebGoodsInfoNor.class.getName(), nextStarted(result).getComponent().getClassName());
	}
}
