package com.dorrovo.moba.ui;

import android.support.v4.view.ViewPager;

class ViewPagerListener implements ViewPager.OnPageChangeListener {

    final Tab_2Module module;

    ViewPagerListener(Tab_2Module module) {
        this.module = module;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        if (module.pager.getCurrentItem() != arg0)
            module.pager.setCurrentItem(arg0);
        if (module.currentTab != arg0) {
            module.selectTab(arg0);
            module.scrollToSection(arg0);
        }
        module.currentTab = arg0;
    }

}
