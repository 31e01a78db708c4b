/*
 * Community picker: a vertical scroll of tabs with one tab per city, next to a `ViewPager`. The
 * city list is built in `onCreate` with a single fixed entry, and `initTabs` makes one tab per
 * entry with its view id set to its index. Listeners created at construction call back into
 * `selectTab` and `scrollToTab`, which highlight the chosen tab and scroll it to the centre. The
 * scroll height is measured lazily and cached once non-zero, because the views have no size until
 * layout.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.AddressListResponse2;
import com.dorrovo.moba.bean.AddressPair;
import com.dorrovo.moba.listener.CitySelectListener;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

	/**
	 * 切换社区
	 */
	@SuppressWarnings("deprecation")
	public class CitySelect extends BaseFragmentActivity implements CitySelectListener {
	    private int scrollHeight = 0;
	    private int halfScrollHeight = 0;
	    private TextView[] tabTextViews;
	    private View[] tabViews;
	    private LayoutInflater inflater;
	    private CityPagerAdapter pagerAdapter;
	    private ScrollView tabScroll;
	    ViewPager viewPager;
	    int selectedIndex = 0;
	    int initialPage;
	    AddressListResponse2 cityList;
	    String[] cityNames;
	    CustomTitleBar titleBar;

	    private int getViewHeight(View view) {
	        return view.getBottom() - view.getTop();
	    }



	    /**
	     * The chosen tab gets a white background and all others a transparent one. `index` must be
	     * within the tab count.
	     */
	    final void selectTab(int index) {
	        for (int i = 0; i < this.tabTextViews.length; i++) {
	            if (i != index) {
	                this.tabTextViews[i].setBackgroundResource(android.R.color.transparent);
	            }
	        }
	        this.tabTextViews[index].setBackgroundResource(android.R.color.white);
	    }

	    final void scrollToTab(int position) {
	        // Centres the tab in the scroll view. Example: tab top 300, tab height 60 and scroll
	        // height 400 (half 200) give y = 300 - 200 + 30 = 130.
	        int y = this.tabViews[position].getTop()
	                - getHalfScrollHeight()
	                + getViewHeight(this.tabViews[position])
	                / 2;
	        this.tabScroll.smoothScrollTo(0, y);
	    }

	    @Override
	    public void onChange() {
	    }

	    private void initTitleBar() {
	        titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
	        titleBar.setTitleByString("选择社区");
	        titleBar.setLeftButtonByImage(R.drawable.top_back);
	        titleBar.setDelegate(new CitySelectFinishListener(this));
	    }

	    private void initTabs() {
	        try {
	            // A null list throws here; the exception is caught, and no tabs or arrays are
	            // created.
	            int len = cityList.getAddresses().size();
	            cityNames = new String[len];
	            for (int i = 0; i < len; i++) {
	                cityNames[i] = ((AddressPair) cityList.getAddresses().get(i)).title;
	            }
	            LinearLayout toolsLayout = (LinearLayout) findViewById(R.id.tools);
	            this.tabTextViews = new TextView[this.cityNames.length];
	            this.tabViews = new View[this.cityNames.length];
	            for (int i = 0; i < this.cityNames.length; i++) {
	                View toolTabView = this.inflater.inflate(R.layout.item_b_top_nav_layout, null);
	                // The id equals the tab's position, so a click can be mapped to its page.
	                toolTabView.setId(i);
	                toolTabView.setOnClickListener(this.tabClickListener);
	                TextView textView = (TextView) toolTabView.findViewById(R.id.text);
	                textView.setText(this.cityNames[i]);
	                toolsLayout.addView(toolTabView);
	                this.tabTextViews[i] = textView;
	                this.tabViews[i] = toolTabView;
	            }
	            selectTab(0);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    private void initViewPager() {
	        this.viewPager = (ViewPager) findViewById(R.id.goods_pager);
	        // Keeps one page on each side of the current one in memory.
	        this.viewPager.setOffscreenPageLimit(1);
	        this.viewPager.setAdapter(this.pagerAdapter);
	        this.viewPager.setOnPageChangeListener(this.pageChangeListener);
	    }

	    private int getHalfScrollHeight() {
	        // A value of 0 means not yet measured; before layout the measured height is also 0, so
	        // it keeps measuring until the view has a size.
	        if (this.halfScrollHeight == 0) {
	            this.halfScrollHeight = getScrollHeight() / 2;
	        }
	        return this.halfScrollHeight;
	    }

	    private int getScrollHeight() {
	        if (this.scrollHeight == 0) {
	            this.scrollHeight = this.tabScroll.getBottom() - this.tabScroll.getTop();
	        }
	        return this.scrollHeight;
	    }

	    /**
	     * Created when the object is constructed, so both listeners exist before `onCreate` runs.
	     */
	    private View.OnClickListener tabClickListener = new CityTabClickListener(this);
	    private ViewPager.OnPageChangeListener pageChangeListener = new CityPageChangeListener(this);


	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        logTag = "CitySelect";
	        setContentView(R.layout.cityselect);
	        // Creates the dialog that `checkResponse` relies on.
	        initDialog();
	        this.tabScroll = (ScrollView) findViewById(R.id.tools_scrlllview);
	        this.pagerAdapter = new CityPagerAdapter(this, getSupportFragmentManager());
	        // Must be set before `initTabs`, which inflates each tab with it.
	        this.inflater = LayoutInflater.from(this);
	        // Reads the starting page from the "page" extra, defaulting to 0.
	        this.initialPage = getIntent().getIntExtra("page", 0);
	        initTitleBar();
	        cityList = new AddressListResponse2();
	        List<AddressPair> addresses = new ArrayList<AddressPair>();
	        // Builds the single fixed city entry locally instead of loading a list.
	        addresses.add(new AddressPair(cityList, "北京市", "110000"));
	        cityList.setAddresses(addresses);
	        initTabs();
	        initViewPager();
	    }


	    @Override
	    protected void onPostResume() {
	        super.onPostResume();
	        LogUtil.error(logTag, "onPostResume>");
	    }

	    @Override
	    public void onRefresh() {

	    }
	}
