// Stand-in for SwipeMenuListView (SwipeMenuItem): one button of a row's swipe menu: background,
// width, title, title size and colour, icon.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	final Context context;
	Drawable background;
	int width;
	String title;
	int titleSize;
	int titleColor;
	int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	/** Background. */
	public void setBackground(Drawable background) {
		this.background = background;
	}

	/** Width in pixels. */
	public void setWidth(int width) {
		this.width = width;
	}

	/** Title. */
	public void setTitle(String title) {
		this.title = title;
	}

	/** Title size in sp. */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	/** Title colour. */
	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	/** Icon resource. */
	public void setIcon(int icon) {
		this.icon = icon;
	}
}
