/*
 * Exercises the address book screens against the server through post. setUp logs a user in and
 * sets up the main tab for shop "2". The add helper seeds addresses with AddAddressReq and
 * addresses reads them back with GetAllAddressReq. Each test builds an activity with Robolectric,
 * drives its views, and then checks both the screen and the server list. Screens report back
 * through result intents that carry a ShopAddress under "INTENT_KEY_ADDRESS", which the tests read
 * from the activity shadows.
 */
package com.dorrovo.moba.ui;

import static com.dorrovo.moba.ui.JobTestSupport.post;
import static com.dorrovo.moba.ui.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.moba.request.AddAddressReq;
import com.dorrovo.moba.request.GetAllAddressReq;
import com.dorrovo.moba.request.GetShopAddressRequest;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J45-J50: the address book, its add/edit/delete screens and the per-shop delivery address. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends JobTestSupport {

	/**
	 * Set anew in setUp for each test, and sent by every request helper below.
	 */
	String uid;

	@Before
	public void setUp() throws Exception {
		uid = JobTestSupport.logIn("13900000045");
		// Shop id "2" is the one the shop-address test later queries with GetShopAddressReq.
		JobTestSupport.mainTab("2", "邻家便利店", "30.00", "3.00", "00:00-23:59");
	}

	/**
	 * The server list in its own order; the tests rely on index 0 being the first address added
	 * and index 1 the second.
	 */
	List<ShopAddress> addresses() throws Exception {
		return ResponseXmlParser.parseAddressListResponse(IoUtil.toStream(
				post("GetAllAddressReq", new GetAllAddressReq(uid)))).getAddresses();
	}

	/**
	 * Every address added here gets the same phone and the region 北京市/北京市/朝阳区, with the street
	 * built from the name; for example, name "丁" gives "丁路1号", and the edit screen later shows the
	 * region as "北京市,北京市,朝阳区".
	 */
	void add(String name) throws Exception {
		post("AddAddressReq", new AddAddressReq(uid, name, "13900000009", "北京市", "北京市", "朝阳区", name + "路1号"));
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Opens AddressList with canback set, the mode in which the back button returns the chosen
	 * address, then waits until the adapter exists, that is, until the list load has been
	 * answered.
	 */
	AddressList book() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), AddressList.class).putExtra("canback", true);
		AddressList list = Robolectric.buildActivity(AddressList.class, in).setup().get();
		assertTrue(settle(() -> list.adapter != null));
		return list;
	}

	@Test
	public void j45BookMarksTheDefaultChecksOneAndReturnsIt() throws Exception {
		add("甲");
		add("乙");
		String second = addresses().get(1).getId();
		// Storing the second address's id as the default makes row 1 show the default label, while
		// the check box starts on row 0.
		AppConfig.limonStore.put(AppConfig.defaultAddressIdKey, second, RuntimeEnvironment.getApplication());
		AddressList list = book();
		android.view.View row0 = list.adapter.getView(0, null, null);
		android.view.View row1 = list.adapter.getView(1, null, null);
		assertTrue(((CheckBox) row0.findViewById(R.id.imageView1)).isChecked());
		assertEquals("", ((TextView) row0.findViewById(R.id.textView3)).getText().toString());
		assertEquals("[默认]", ((TextView) row1.findViewById(R.id.textView3)).getText().toString());
		// a row of the default address scrolled on to the first one keeps neither label nor check
		android.view.View recycled = list.adapter.getView(1, null, null);
		list.adapter.getView(0, recycled, null);
		assertEquals("", ((TextView) recycled.findViewById(R.id.textView3)).getText().toString());
		// getCheckedStates holds one Boolean per position, and only row 0 is checked at first.
		assertTrue((Boolean) list.adapter.getCheckedStates().get(0));
		assertFalse((Boolean) list.adapter.getCheckedStates().get(1));
		((CheckBox) row1.findViewById(R.id.imageView1)).performClick();
		assertFalse((Boolean) list.adapter.getCheckedStates().get(0));

		list.findViewById(R.id.title_bar_left).performClick();
		assertTrue(list.isFinishing());
		ShopAddress back = (ShopAddress) shadowOf(list).getResultIntent().getSerializableExtra("INTENT_KEY_ADDRESS");
		assertEquals("乙", back.getName());
		// 0 is Activity.RESULT_CANCELED, yet the chosen address still travels in the result
		// intent.
		assertEquals(0, shadowOf(list).getResultCode());
	}

	@Test
	public void j45BackFromTheBookWhileLoadingOrEmptyHandsNoAddressBack() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), AddressList.class).putExtra("canback", true);
		AddressList loading = Robolectric.buildActivity(AddressList.class, in).setup().get();
		loading.findViewById(R.id.title_bar_left).performClick();
		assertTrue(loading.isFinishing());
		assertEquals(null, shadowOf(loading).getResultIntent());

		// No addresses were added in this test, so book() settles on an empty list, and backing
		// out again sets no result.
		AddressList empty = book();
		assertEquals(0, empty.addresses.size());
		empty.findViewById(R.id.title_bar_left).performClick();
		assertTrue(empty.isFinishing());
		assertEquals(null, shadowOf(empty).getResultIntent());
	}

	@Test
	public void j46AddAnAddressWithTheCityPopup() throws Exception {
		AddAddress add = Robolectric.buildActivity(AddAddress.class).setup().get();
		// Confirming the city popup without touching it keeps its starting selection, which fills
		// cityinfos as province,city,district.
		add.findViewById(R.id.rly_select_city).performClick();
		assertTrue(add.cityWindow.isShowing());
		add.cityWindow.getContentView().findViewById(R.id.btn_confirm).performClick();
		assertFalse(add.cityWindow.isShowing());
		String region = text(add, R.id.cityinfos);
		assertEquals(3, region.split(",").length);
		type(add, R.id.usernameedit, "丙");
		type(add, R.id.teledit, "13900000010");
		type(add, R.id.addressedit, "望京1号");
		add.findViewById(R.id.button2).performClick();
		assertTrue(settle(() -> "收货地址保存成功".equals(ShadowToast.getTextOfLatestToast())));
		ShopAddress saved = addresses().get(0);
		assertEquals("丙", saved.getName());
		// The saved region's three parts, joined with commas, must equal the text that was shown,
		// so the popup text and the saved request agree.
		assertEquals(region, saved.getRegion().getProvince() + "," + saved.getRegion().getCity() + ","
				+ saved.getRegion().getDistrict());
	}

	@Test
	public void j47EditAnAddressPrefilledAndTheListReloads() throws Exception {
		add("丁");
		AddressList list = book();
		((android.widget.ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
		UpdateAddress update = Robolectric.buildActivity(UpdateAddress.class, edit).setup().get();
		assertEquals("丁", text(update, R.id.usernameedit));
		assertEquals("北京市,北京市,朝阳区", text(update, R.id.cityinfos));
		type(update, R.id.usernameedit, "戊");
		update.findViewById(R.id.button2).performClick();
		assertTrue(settle(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("戊", addresses().get(0).getName());

		update.findViewById(R.id.title_bar_left).performClick();
		assertEquals(0, shadowOf(update).getResultCode());
		// Handing the result back to the list with code 0 makes it reload, so row 0 ends up with
		// the new name.
		shadowOf(list).receiveResult(edit, 0, null);
		assertTrue(settle(() -> "戊".equals(((ShopAddress) list.addresses.get(0)).getName())));
	}

	@Test
	public void j48DeleteAnAddressBySwipe() throws Exception {
		add("己");
		add("庚");
		AddressList list = book();
		((com.baoyz.swipemenulistview.SwipeMenuListView) list.findViewById(R.id.listView)).clickMenuItem(0, 1);
		assertTrue(settle(() -> list.addresses.size() == 1));
		assertEquals(1, addresses().size());
	}

	@Test
	public void j50ShopAddressFromTabFourAndFromCheckout() throws Exception {
		// EditShopAddress loads the address for the main tab's shop and shows the shop's name; the
		// test waits for addressInfo before typing.
		EditShopAddress edit = Robolectric.buildActivity(EditShopAddress.class).setup().get();
		assertTrue(settle(() -> edit.addressInfo != null));
		assertEquals("邻家便利店", text(edit, R.id.et_shopname));
		type(edit, R.id.usernameedit, "辛");
		type(edit, R.id.teledit, "13900000011");
		type(edit, R.id.addressedit, "中关村2号");
		// The save control is found by its visible text.
		JobTestSupport.findText(edit.getWindow().getDecorView(), "保存").performClick();
		// The screen finishes only after the save is answered, and the success toast is checked
		// after that.
		assertTrue(settle(edit::isFinishing));
		assertEquals("收货地址保存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(post("GetShopAddressReq", new GetShopAddressRequest(uid, "2")).contains("中关村2号"));

		// from checkout: the shop's address comes back to the order screen
		ShopAddress address = ResponseXmlParser.parseShopAddressResponse(IoUtil.toStream(
				post("GetShopAddressReq", new GetShopAddressRequest(uid, "2")))).body;
		// Shop id and name are set on the parsed address before it is passed, as the checkout
		// screen receives them.
		address.setShopId("2");
		address.setShopName("邻家便利店");
		AddShopAddress checkout = Robolectric.buildActivity(AddShopAddress.class, new Intent(RuntimeEnvironment.getApplication(),
				AddShopAddress.class).putExtra("INTENT_KEY_ADDRESS", address)).setup().get();
		assertEquals("辛", text(checkout, R.id.usernameedit));
		type(checkout, R.id.addressedit, "中关村3号");
		JobTestSupport.findText(checkout.getWindow().getDecorView(), "保存").performClick();
		assertTrue(settle(checkout::isFinishing));
		// The edited address is both returned to the caller and saved on the server, as the next
		// assertion checks.
		ShopAddress back = (ShopAddress) shadowOf(checkout).getResultIntent().getSerializableExtra("INTENT_KEY_ADDRESS");
		assertEquals("中关村3号", back.getAddress());
		assertTrue(post("GetShopAddressReq", new GetShopAddressRequest(uid, "2")).contains("中关村3号"));
	}
}
