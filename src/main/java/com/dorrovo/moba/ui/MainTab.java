/*
 * Main tabbed screen that hosts four child activities under the tags A_TAB, C_TAB, D_TAB and
 * E_TAB, with its own bottom bar of four layouts. Clicks on the bar, or selectTab calls, switch
 * the host tab and then repaint the icons, text colours and title bar through updateTabState. Tabs
 * 2 and 3 need a logged-in user (uid not 0); otherwise LoginIn opens and the tab stays as it was.
 * Shop data comes in through intent extras in onCreate and onNewIntent and is kept across
 * instance-state saves. It drives the title and the push tag "shop<id>tag". onCreate also starts
 * location updates and LocalService, sends a push alias and posts an app update check.
 */
package com.dorrovo.moba.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.bean.GoodTypesResponse;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.custom_control.ConfirmDialog;
import com.dorrovo.moba.request.AppUpdateCheckReq;
import com.dorrovo.moba.request.DelCarAllReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.service.LocalService;
import com.dorrovo.toolutil.ActivityLauncher;
import com.dorrovo.toolutil.DeviceInfoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ToastUtil;
import com.jauker.widget.BadgeView;
import com.obsalor.TagUtil;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;

public class MainTab extends TabActivity implements View.OnClickListener {
    private Context context;
    private TabHost tabHost;
    public CustomTitleBar titleBar;
    private Intent tab1Intent, tab3Intent, tab4Intent, tab5Intent;
    /**
     * Index i in the three arrays matches the views lin_i, img_i and tv_i. The length 4 matches
     * the four tabs added in initTabs.
     */
    private LinearLayout[] tabLayouts = new LinearLayout[4];
    private ImageView[] tabIcons = new ImageView[4];
    private TextView[] tabTexts = new TextView[4];
    /**
     * Set only by updateTabState, so it always follows the last painted tab, even an index outside
     * 0..3.
     */
    int currentTab;
    /**
     * onCreate fills normalIcons and selectedIcons before initTabViews, because initTabViews calls
     * updateTabState(0) and that reads both arrays.
     */
    private int[] normalIcons = new int[4];
    private int[] selectedIcons = new int[4];
    private LocationClient locationClient;
    /**
     * Created with the field and registered with the location client in startLocation.
     */
    private LocationReceiver locationListener = new LocationReceiver(this);
    GoodTypesResponse shopGoodTypes;
    ShopDetail shopInfo;
    BadgeView badgeView;
    /**
     * The first back press sets this to true. It is never set back to false in this file; only the
     * task scheduled 2000 ms later receives the activity again.
     */
    boolean exitPending = false;
    final TagAliasCallback aliasCallback = new MainTabAliasCallback(this);
    final TagAliasCallback tagsCallback = new MainTabTagsCallback(this);
    /**
     * This class sends message 1001 with an alias string and message 1002 with a tag set.
     */
    final Handler handler = new MainTabMessageHandler(this);

    /**
     * The indicator gets the string and the drawable, and the content is an intent that starts a
     * child activity. tabHost must already be assigned, which initTabs does before its first call.
     */
    private TabHost.TabSpec createTabSpec(String tag, int titleId, int indicatorId, Intent content) {
        return tabHost.newTabSpec(tag).setIndicator(this.getString(titleId),
                this.getResources().getDrawable(indicatorId)).setContent(content);
    }

    final void showUpdateDialog(String url, String desc) {

        // The listener keeps the download url. The dialog text puts a fixed prompt line before
        // desc.
        ConfirmDialog dialog = new ConfirmDialog(this, new UpdateDialogListener(this, url));
        dialog.showMessage("发现新版本，现在更新？\r\n" + desc);
    }

    /**
     * Case 0 shows the shop name, or a fixed fallback when there is no shop. Case 2 changes only
     * visibility, so the title text and left button stay as the previous tab left them. Case 3
     * hides the bar but still sets its text. Other indexes change nothing.
     */
    private void updateTitleBar(int tabIndex) {
        switch (tabIndex) {
            case 0:
                titleBar.setVisibility(View.VISIBLE);
                if (shopInfo != null) {
                    titleBar.setTitleByString(shopInfo.name);
                } else {
                    titleBar.setTitleByString("超市");
                }
                titleBar.getTitle_TextView_right_more().setVisibility(View.VISIBLE);
                titleBar.setLeftButtonByImage(-1);
                titleBar.setTitleTextViewRight("");
                break;
            case 1:
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setTitleByString("生活");
                titleBar.getTitle_TextView_right_more().setVisibility(View.GONE);
                titleBar.setLeftButtonByImage(-1);
                titleBar.setTitleTextViewRight("");
                break;
            case 2:
                titleBar.setVisibility(View.VISIBLE);
                titleBar.getTitle_TextView_right_more().setVisibility(View.GONE);
                break;
            case 3:
                titleBar.setVisibility(View.GONE);
                titleBar.setTitleByString("我");
                titleBar.getTitle_TextView_right_more().setVisibility(View.GONE);
                titleBar.setLeftButtonByImage(-1);
                titleBar.setTitleTextViewRight("");
                break;
            default:
                break;
        }

    }

    final void clearCart() {
        try {
            // Needs shopInfo to be set. A null shopInfo throws here, and the catch below only
            // prints the error, so no request is sent.
            DelCarAllReq req = new DelCarAllReq("" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid, shopInfo.id);
            RequestMessage msg = new RequestMessage();
            msg.setBody(req);
            msg.buildMessage("DelCarAllReq");
            // The request goes out as XML text through MainTabFetchTask.
            new MainTabFetchTask(this, this).execute(msg.toXml());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Exactly one tab is painted as selected. For example, index 2 gives icon 2 the selected
     * drawable and colour, and icons 0, 1 and 3 get the normal ones. An index outside 0..3 leaves
     * all four normal.
     */
    private void updateTabState(int tabIndex) {
        this.currentTab = tabIndex;
        this.updateTitleBar(tabIndex);
        for (int seq = 0; seq < this.tabIcons.length; seq++) {
            if (seq == tabIndex) {
                this.tabIcons[seq].setBackgroundResource(selectedIcons[seq]);
                this.tabTexts[seq].setTextColor(this.getResources().getColor(R.color.tab_text_colors_sel));
            } else {
                this.tabIcons[seq].setBackgroundResource(normalIcons[seq]);
                this.tabTexts[seq].setTextColor(this.getResources().getColor(R.color.tab_text_colors_nol));
            }
        }
    }

    /**
     * Any exception is printed and skipped, so locationClient may be left assigned but not
     * started.
     */
    private void startLocation() {
        try {

            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A scan span of 30000 ms asks for a location fix every 30 seconds, not a single fix.
            option.setScanSpan(30000);
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void initTabViews() {

        this.tabTexts[0] = (TextView) this.findViewById(R.id.tv_0);
        this.tabTexts[1] = (TextView) this.findViewById(R.id.tv_1);
        this.tabTexts[2] = (TextView) this.findViewById(R.id.tv_2);
        this.tabTexts[3] = (TextView) this.findViewById(R.id.tv_3);

        this.tabIcons[0] = (ImageView) this.findViewById(R.id.img_0);
        this.tabIcons[1] = (ImageView) this.findViewById(R.id.img_1);
        this.tabIcons[2] = (ImageView) this.findViewById(R.id.img_2);
        this.tabIcons[3] = (ImageView) this.findViewById(R.id.img_3);

        this.tabLayouts[0] = (LinearLayout) this.findViewById(R.id.lin_0);
        this.tabLayouts[1] = (LinearLayout) this.findViewById(R.id.lin_1);
        this.tabLayouts[2] = (LinearLayout) this.findViewById(R.id.lin_2);
        this.tabLayouts[3] = (LinearLayout) this.findViewById(R.id.lin_3);
        // All four layouts share this activity as listener; onClick tells them apart by view id.
        for (int i = 0; i < this.tabLayouts.length; i++) {
            this.tabLayouts[i].setOnClickListener(this);
        }
        // Paints tab 0 as selected before the tab host exists, so only the bar views and title are
        // touched here.
        this.updateTabState(0);
    }

    /**
     * The order of addTab fixes the tab indexes 0 to 3 that setCurrentTab(0) in onCreate relies
     * on. Tags skip "B".
     */
    private void initTabs() {
        this.tabHost = this.getTabHost();
        TabHost tabHost = this.tabHost;
        tabHost.addTab(createTabSpec("A_TAB",
                R.string.tab_text1, R.drawable.tab1_nor, tab1Intent));
        tabHost.addTab(createTabSpec("C_TAB",
                R.string.tab_text3, R.drawable.tab2_nor, tab3Intent));
        tabHost.addTab(createTabSpec("D_TAB",
                R.string.tab_text4, R.drawable.tab3_nor, tab4Intent));
        tabHost.addTab(createTabSpec("E_TAB",
                R.string.tab_text5, R.drawable.tab4_nor, tab5Intent));
    }

    public GoodTypesResponse getShopGoodTypes() {
        return shopGoodTypes;
    }

    /**
     * Same branching as onClick, for callers that pass an index instead of a view.
     */
    public void selectTab(int tab) {
        switch (tab) {
            case 0:
                this.tabHost.setCurrentTabByTag("A_TAB");
                this.updateTabState(0);
                break;
            case 1:
                this.tabHost.setCurrentTabByTag("C_TAB");
                this.updateTabState(1);
                break;
            case 2:
                // A uid of 0 counts as logged out, so LoginIn opens and neither the host tab nor
                // the painted state changes.
                if (UpdateManager.getSingleton().getChecker(this).getUserInfo().uid == 0) {
                    ActivityLauncher.openActivity(this, LoginIn.class);
                } else {
                    this.tabHost.setCurrentTabByTag("D_TAB");
                    this.updateTabState(2);
                }
                break;
            case 3:
                if (UpdateManager.getSingleton().getChecker(this).getUserInfo().uid == 0) {
                    ActivityLauncher.openActivity(this, LoginIn.class);
                } else {
                    this.tabHost.setCurrentTabByTag("E_TAB");
                    this.updateTabState(3);
                }
                break;
            default:
                break;
        }
    }

    public void setShopInfo(ShopDetail shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setShopGoodTypes(GoodTypesResponse shopGoodTypes) {
        this.shopGoodTypes = shopGoodTypes;
    }

    /**
     * Splits on commas into a LinkedHashSet, which keeps first-seen order and drops repeats:
     * "a,b,a" becomes {a, b}. A single invalid item rejects the whole list with a toast, and
     * nothing is sent.
     */
    public void setTags(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            String[] tagArray = tag.split(",");
            Set<String> tagSet = new LinkedHashSet<String>();
            for (String tagItem : tagArray) {
                if (!TagUtil.isValidTag(tagItem)) {
                    Toast.makeText(this, R.string.error_tag_gs_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                tagSet.add(tagItem);
            }
            // The whole set goes to the handler as message 1002.
            handler.sendMessage(handler.obtainMessage(1002, tagSet));
        } else {
            Toast.makeText(this, R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    public ShopDetail getShopInfo() {
        return shopInfo;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back-key branch is empty, so every key event goes straight to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.error("onActivityResult", "onActivityResult1");
        switch (requestCode) {
            // Request 4 with result code 0 (Activity.RESULT_CANCELED) shows the current shop's
            // name and stores its id under shopIdKey. onCreate reads that id on the next start.
            // shopInfo must be non-null here.
            case 4:
                switch (resultCode) {
                    case 0:
                        titleBar.setTitleByString(shopInfo.name);
                        AppConfig.limonStore.putValue(AppConfig.shopIdKey, shopInfo.id, this);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        System.out.println(exitPending);
        // Two presses within the window exit. For example, presses at 0 s and 1.5 s exit, while a
        // lone first press only shows the toast and schedules the task.
        if (exitPending) {
            super.onBackPressed();
        } else {
            this.exitPending = true;
            // Each first press makes a new Timer that runs ResetFlagTimerTask once, after 2000 ms.
            Timer timer = new Timer();
            ToastUtil.showToast(this, "再按一次退出！");
            timer.schedule(new ResetFlagTimerTask(this), 2000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_0:
                this.tabHost.setCurrentTabByTag("A_TAB");
                this.updateTabState(0);
                break;
            case R.id.lin_1:
                this.tabHost.setCurrentTabByTag("C_TAB");
                this.updateTabState(1);
                break;
            case R.id.lin_2:
                if (UpdateManager.getSingleton().getChecker(this).getUserInfo().uid == 0) {
                    ActivityLauncher.openActivity(this, LoginIn.class);
                } else {
                    this.tabHost.setCurrentTabByTag("D_TAB");
                    this.updateTabState(2);
                }
                break;
            case R.id.lin_3:
                if (UpdateManager.getSingleton().getChecker(this).getUserInfo().uid == 0) {
                    ActivityLauncher.openActivity(this, LoginIn.class);
                } else {
                    this.tabHost.setCurrentTabByTag("E_TAB");
                    this.updateTabState(3);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        try {
            // The extras are optional. A missing key leaves the field null, and a wrong type
            // throws ClassCastException, which is caught and printed.
            if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                shopGoodTypes = (GoodTypesResponse) this.getIntent().getExtras()
                        .getSerializable("INTENT_KEY_TGetShopGoodFTypesRsp");
                shopInfo = (ShopDetail) this.getIntent().getExtras().getSerializable("INTENT_KEY_SHOPINFO");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stores screen info in a static field on the application class for other screens to read.
        MyApplication.screenInfo = DeviceInfoUtil.getScreenInfo(this);
        context = this;
        badgeView = new BadgeView(this);
        titleBar = (CustomTitleBar) this.findViewById(R.id.title_bar);
        titleBar.setTitleByString("星光商城");
        titleBar.setTextViewDelegate(new ShopSwitchCallback(this));
        ((MyApplication) getApplication()).setMainTab(this);
        normalIcons[0] = R.drawable.tab1_nor;
        normalIcons[1] = R.drawable.tab2_nor;
        normalIcons[2] = R.drawable.tab3_nor;
        normalIcons[3] = R.drawable.tab4_nor;
        selectedIcons[0] = R.drawable.tab1_sel;
        selectedIcons[1] = R.drawable.tab2_sel;
        selectedIcons[2] = R.drawable.tab3_sel;
        selectedIcons[3] = R.drawable.tab4_sel;
        // Runs after the icon arrays are filled; the tab intents are needed only later, by
        // initTabs.
        this.initTabViews();
        tab1Intent = new Intent(this, Tab_1Module.class);
        tab3Intent = new Intent(this, Tab_3Module.class);
        tab4Intent = new Intent(this, Tab_4Module.class);
        tab5Intent = new Intent(this, Tab_5Module.class);
        this.initTabs();
        // Matches the tab 0 that initTabViews has already painted as selected.
        this.tabHost.setCurrentTab(0);
        this.startLocation();
        LogUtil.error("MainTab", "" + DeviceInfoUtil.getScreenInfo(this).toString());
        // Logged-in users send the alias "app" plus the uid, so uid 42 gives "app42".
        if (UpdateManager.getSingleton().getChecker(this).getUserInfo().uid != 0) {
            handler.sendMessage(handler.obtainMessage(1001, "app" + UpdateManager.getSingleton().getChecker(this).getUserInfo().uid));
        }
        // The shop id stored by onActivityResult becomes a tag, so "7" gives "shop7tag". An empty
        // or missing value sends no tag.
        String shopId = AppConfig.limonStore.getValue(AppConfig.shopIdKey, this);
        if (!TextUtils.isEmpty(shopId)) {
            this.setTags("shop" + shopId + "tag");
        }
        Intent intent = new Intent();
        intent.setClass(MainTab.this, LocalService.class);
        MainTab.this.startService(intent);
        // The update check sends the platform "android" and the installed version name, serialised
        // as XML through MainTabDataTask.
        AppUpdateCheckReq updateCheckReq = new AppUpdateCheckReq("android", DeviceInfoUtil.getVersionName(this));
        RequestMessage msg = new RequestMessage();
        msg.setBody(updateCheckReq);
        msg.buildMessage("AppUpdateCheckReq");
        new MainTabDataTask(this, this).execute(msg.toXml());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null if startLocation failed before assigning it.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent, not the one that first
        // started the activity.
        setIntent(intent);
        try {
            // Null extras throw before any field changes, so the old values stay. The catch only
            // prints the error.
            shopGoodTypes = (GoodTypesResponse) getIntent().getExtras()
                    .getSerializable("INTENT_KEY_TGetShopGoodFTypesRsp");
            shopInfo = (ShopDetail) getIntent().getExtras().getSerializable("INTENT_KEY_SHOPINFO");
            // Only a new non-null shop updates the title and the push tag.
            if (shopInfo != null) {
                titleBar.setTitleByString(shopInfo.name);
                this.setTags("shop" + shopInfo.id + "tag");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.error("MainTab", "onNewIntent");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        LogUtil.error("MainTab", "onPostResume>");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys differ from the intent-extra keys and match onSaveInstanceState. Restored
        // values overwrite whatever onCreate read from the intent.
        shopGoodTypes = (GoodTypesResponse) savedInstanceState.getSerializable("TGetShopGoodFTypesRsp");
        shopInfo = (ShopDetail) savedInstanceState.getSerializable("ShopInfo");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("TGetShopGoodFTypesRsp", shopGoodTypes);
        outState.putSerializable("ShopInfo", shopInfo);

    }
}
