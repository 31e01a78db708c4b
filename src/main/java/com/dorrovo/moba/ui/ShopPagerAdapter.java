/*
 * Pages the shop goods screen by goods type. It creates one ProGoodsFragment per type name, wired
 * to ShopGoods as change listener and owner.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorrovo.toolutil.LogUtil;

class ShopPagerAdapter extends FragmentPagerAdapter {
	final ShopGoods outer;
	public ShopPagerAdapter(ShopGoods goods, FragmentManager fm) {
		super(fm);
		outer = goods;
		// The screen's fragment list is emptied whenever an adapter is built, and getItem adds
		// each fragment it creates.
		outer.fragments.clear();
	}
	@Override
	public Fragment getItem(int position) {
		LogUtil.error("ShopAdapter>>", "getItem.ShopInfo>" + outer.shopInfo);
		LogUtil.error("ShopAdapter>>", "getItem.ShopInfo.String>" + outer.shopInfo.toString());
		ProGoodsFragment proGoodsFragment = new ProGoodsFragment();
		proGoodsFragment.setChangeListener(outer);
		proGoodsFragment.setShopInfo(outer.shopInfo);
		proGoodsFragment.setShopGoods(outer);
		// Position indexes both getGoodTypes() and typeNames, so the two must line up in order,
		// and getCount takes its page count from typeNames.
		proGoodsFragment.setGoodType(outer.shopGoodFTypes.getGoodTypes().get(position));
		Bundle bundle = new Bundle();
		bundle.putString("typename", outer.typeNames[position]);
		proGoodsFragment.setArguments(bundle);
		outer.fragments.add(proGoodsFragment);
		return proGoodsFragment;
	}
	@Override
	public int getCount() {
		return outer.typeNames.length;
	}
}
