package com.dorrovo.moba.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.al;

class TabPagerAdapter extends al {

    final Tab_2Module module;

    public TabPagerAdapter(Tab_2Module module, FragmentManager fm) {
        super(fm);
        this.module = module;
    }

    @Override
    public Fragment a(int position) {
        return new ProGoodsFragment();
    }

    @Override
    public int b() {
        return module.tabTitles.length;
    }
}
