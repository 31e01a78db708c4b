/*
 * Base fragment that defers loading until the pager marks it visible. Each visible hint sets
 * userVisible and calls onShow, which by default calls loadData; each hidden hint clears the flag
 * and calls onHide.
 */
package com.dorrovo.moba.ui;

import android.support.v4.app.Fragment;

/**
 * 懒加载类
 */
public abstract class LazyFragment extends Fragment {
	protected boolean userVisible;

	protected abstract void loadData();
	
	/**
	 * 返回到前台，展示在用户面前
	 */
	protected void onShow() {
		loadData();
	}
	
	/**
	 * 隐藏到后台，离开用户视线
	 */
	protected void onHide() {
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			userVisible = true;
			onShow();
		} else {
			userVisible = false;
			onHide();
		}
	}
}
