// Stand-in for SwipeMenuListView (renamed SwipeMenuItem): one button of a row's swipe menu: background,
// width, title, title size and colour, icon.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {

	final Context context;
	Drawable background;
	int width;
	String title;
	int titleSize;
	int titleColor;
	int icon;

	public d(Context context) {
		this.context = context;
	}

	/** Background. */
	public void a(Drawable background) {
		this.background = background;
	}

	/** Width in pixels. */
	public void d(int width) {
		this.width = width;
	}

	/** Title. */
	public void a(String title) {
		this.title = title;
	}

	/** Title size in sp. */
	public void a(int titleSize) {
		this.titleSize = titleSize;
	}

	/** Title colour. */
	public void b(int titleColor) {
		this.titleColor = titleColor;
	}

	/** Icon resource. */
	public void c(int icon) {
		this.icon = icon;
	}
}
