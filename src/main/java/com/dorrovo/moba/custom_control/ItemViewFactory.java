/*
 * Splits item view creation from binding: createView makes a fresh view, and bindView fills a
 * given view with the data at a position.
 */
package com.dorrovo.moba.custom_control;

import android.view.View;

public interface ItemViewFactory
{
	/**
	 * 创建ItemView
	 */
	public View createView();

	/**
	 * 绑定数据到ItemView
	 */
	public void bindView(View view, int position);
}
