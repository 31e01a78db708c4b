/*
 * Keeps the Tab_2Module pager, tab strip and section scroll in step when a page is selected. The
 * module's currentTab field records the active page.
 */
package com.dorrovo.moba.ui;

import android.support.v4.view.ViewPager;

class ViewPagerListener implements ViewPager.OnPageChangeListener {

    final Tab_2Module module;

    ViewPagerListener(Tab_2Module module) {
        this.module = module;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager is moved only when it is on a different page.
        if (module.pager.getCurrentItem() != position)
            module.pager.setCurrentItem(position);
        // The tab and the section scroll change only when the page really changes; for example,
        // with currentTab 1 and position 1 both steps are skipped.
        if (module.currentTab != position) {
            module.selectTab(position);
            module.scrollToSection(position);
        }
        // Recorded every time, so the next selection is compared against this position.
        module.currentTab = position;
    }

}
