/*
 * Supplies the Tab_2Module view pager with one page for each entry in the module's tabTitles
 * array.
 */
package com.dorrovo.moba.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {

    final Tab_2Module module;

    public TabPagerAdapter(Tab_2Module module, FragmentManager fm) {
        super(fm);
        this.module = module;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position gets a new ProGoodsFragment with no arguments. FragmentPagerAdapter calls
        // this only when the manager has no fragment cached for that position.
        return new ProGoodsFragment();
    }

    @Override
    public int getCount() {
        return module.tabTitles.length;
    }
}
