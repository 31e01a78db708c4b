/*
 * Keeps the city tab strip in step with the ViewPager. When a page is selected, the pager is moved
 * to it if needed. The matching tab is highlighted and scrolled into view only if it differs from
 * the recorded index, and then the new index is recorded.
 */
package com.dorrovo.moba.ui;

import android.support.v4.view.ViewPager;

class CityPageChangeListener implements ViewPager.OnPageChangeListener {
    final CitySelect citySelect;

    CityPageChangeListener(CitySelect citySelect) {
        this.citySelect = citySelect;
    }

    @Override
    public void onPageSelected(int position) {
        if (citySelect.viewPager.getCurrentItem() != position)
            citySelect.viewPager.setCurrentItem(position);
        // selectedIndex is compared before it is overwritten, so a tab that is already selected is
        // not selected or scrolled again.
        if (citySelect.selectedIndex != position) {
            citySelect.selectTab(position);
            citySelect.scrollToTab(position);

        }
        citySelect.selectedIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
