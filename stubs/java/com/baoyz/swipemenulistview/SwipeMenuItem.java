// Stand-in for SwipeMenuListView (SwipeMenuItem): the menu button under its own names as well as the
// renamed ones of d.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem extends d {

	public SwipeMenuItem(Context context) {
		super(context);
	}

	public void setBackground(Drawable background) {
		a(background);
	}

	public void setWidth(int width) {
		d(width);
	}

	public void setIcon(int icon) {
		c(icon);
	}
}
