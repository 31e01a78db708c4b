/*
 * Keeps the goods pager and its tab strip in step: selecting a page makes sure the pager shows it,
 * then highlights and scrolls to the matching tab.
 */
package com.dorrovo.moba.ui;

import android.support.v4.view.ViewPager;

class GoodsPageChangeListener implements ViewPager.OnPageChangeListener {

	final ShopGoods goods;

	GoodsPageChangeListener(ShopGoods goods) {
		this.goods = goods;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		if (goods.goodsPager.getCurrentItem() != position){
			goods.goodsPager.setCurrentItem(position);
		}
		
		
		// The tab is only redrawn when the page differs from the remembered currentTab, which is
		// updated just after.
		if(goods.currentTab != position){
			goods.highlightTab(position);
			goods.scrollToTab(position);
		}
		
		goods.currentTab = position;
	}

}
