/*
 * Second tab with two sale panels, a search field, and a scrollable tools area split into
 * sections. onCreate binds the views and creates the pager adapter on the support fragment
 * manager. It then sends the current user's NmSelfShopReq through ShopInfoTask2 and binds the
 * click and search listeners. selectTab highlights one entry in tabViews, and scrollToSection
 * scrolls so a section's center lines up with the scroll view's center. tabViews and sectionViews
 * must be filled before either is called.
 */
package com.dorrovo.moba.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.bean.ShopDetail;
import com.dorrovo.moba.bean.ShopSummaryResponse;
import com.dorrovo.moba.listener.CitySelectListener;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.request.GetGoodsInfoRequest;
import com.dorrovo.moba.request.NmSelfShopReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.loader.LoadingHelper;

public class Tab_2Module extends BaseFragmentActivity implements CitySelectListener {
	String[] tabTitles;
	
	ViewPager pager;
	private TabPagerAdapter pagerAdapter;
	
	private TextView[] tabViews;
	private View[] sectionViews;
	
	
	private LayoutInflater inflater;
	
	private RelativeLayout saleLayout1, saleLayout2;
	public TextView saleTitle1, saleDesc1, saleTitle2, saleDesc2;
	public ImageView saleImage1, saleImage2;
	
	private ScrollView toolsScroll;
	/**
	 * Measured heights cached lazily; 0 means not measured yet.
	 */
	private int scrollHeight = 0, halfScrollHeight = 0;
	
	ShopSummaryResponse  shopInfo;
	public ShopDetail shopData; 
	
	/**
	 * Created at field initialization, before onCreate runs, with this activity.
	 */
	LoadingHelper loadingHelper = new LoadingHelper(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logTag="Tab_2Module";
		setContentView(R.layout.tab_2_module);
		
		this.initDialog();
		
		this.saleTitle1 = (TextView)this.findViewById(R.id.tv_sale_1_content1);
		this.saleDesc1 = (TextView)this.findViewById(R.id.tv_sale_1_content2);
		
		this.saleTitle2 = (TextView)this.findViewById(R.id.tv_sale_2_content1);
		this.saleDesc2 = (TextView)this.findViewById(R.id.tv_sale_2_content2);
		
		saleImage1 = (ImageView)this.findViewById(R.id.iv_sale_1);
		this.saleImage2 = (ImageView)this.findViewById(R.id.iv_sale_2);
		 
		this.saleLayout1 = (RelativeLayout)this.findViewById(R.id.rly_sale1);
	    this.saleLayout2= (RelativeLayout)this.findViewById(R.id.rly_sale2);
	    
		this.toolsScroll = (ScrollView)this.findViewById(R.id.tools_scrlllview);
		
		this.pagerAdapter = new TabPagerAdapter(this, this.getSupportFragmentManager());
		
		inflater = LayoutInflater.from(this);
		
		NmSelfShopReq req = new NmSelfShopReq(
			""+UpdateManager.getSingleton().getChecker(this).getUserInfo().uid);// request for shop info
	    
	    RequestMessage message = new RequestMessage();
	    message.setBody(req);
	    message.buildMessage("NmSelfShopReq");
	    
	    ShopInfoTask2 task = new ShopInfoTask2(this,this);
		task.execute(message.toXml());
	
	    this.bindListeners();
	}
	
	@Override
	public void onRefresh() {
	}
	
	private void bindListeners(){
		this.saleLayout1.setOnClickListener(new SaleClickListener1(this));
		this.saleLayout2.setOnClickListener(new SaleClickListener2(this));
		
		EditText text=(EditText)this.findViewById(R.id.search_edit);
		text.setOnEditorActionListener(new SearchActionListener(this,text));
	}
	
	/**
	 * Resets every other tab to a transparent background and black text, then gives the selected
	 * one a white background and the color -41634. An out-of-range index throws after the others
	 * are reset, and the exception is printed.
	 */
	final void selectTab(int selectedIndex){
		try{
			for(int i=0; i<this.tabViews.length; i++){
				if(i!=selectedIndex){
					this.tabViews[i].setBackgroundResource(android.R.color.transparent);
					this.tabViews[i].setTextColor(Color.BLACK);
				}
			}
			
			this.tabViews[selectedIndex].setBackgroundResource(android.R.color.white);
			this.tabViews[selectedIndex].setTextColor(-41634);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Targets top - halfHeight + height/2. For example, with a section at top 800 and height 200
	 * in a 600px scroll view, it scrolls to 800 - 300 + 100 = 600, putting the section's center at
	 * 900, the middle of the viewport.
	 */
	final void scrollToSection(int selectedIndex){
		int top = this.sectionViews[selectedIndex].getTop();
		int span = this.getViewHeight(this.sectionViews[selectedIndex]);
		this.toolsScroll.smoothScrollTo(0, top-getHalfHeight()+span/2);
	}
	
	private int getViewHeight(View view){
		return view.getBottom() - view.getTop();
	}
	
	/**
	 * A value of 0, for example read before layout, is not kept, so the height is measured again
	 * on the next call.
	 */
	private int getScrollHeight(){
		if(this.scrollHeight==0){
			this.scrollHeight = this.toolsScroll.getBottom() - this.toolsScroll.getTop();
		}
		
		return this.scrollHeight;
	}
	
	private int getHalfHeight(){
		if(this.halfScrollHeight==0){
			this.halfScrollHeight = this.getScrollHeight()/2;
		}
		
		return this.halfScrollHeight;
	}
	
	int currentTab=0;
	private OnClickListener tabClickListener = new TabClickListener(this);
	private ViewPager.OnPageChangeListener scrollListener = new ViewPagerListener(this);
	
	/**
	 * Needs shopInfo to be loaded, since the shop id comes from it; the goods item is passed to
	 * the task along with the XML.
	 */
	void requestGoodsInfo(final int index, GoodsItem goodItem){

			GetGoodsInfoRequest request = new GetGoodsInfoRequest(
						""+UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,shopInfo.getShopInfo().getId(), goodItem.getId());
			
			RequestMessage message = new RequestMessage();
			message.setBody(request);
			message.buildMessage("GetGoodsInfoReq");
			
			GoodsInfoTask3 task = new GoodsInfoTask3(this,this);
			task.execute(message.toXml(), goodItem);
		
	}
	
	@Override
	public void onChange() {
		MainTab mainTab = (MainTab)this.getParent();
	}
}
