// Stand-in for SwipeMenuListView (SwipeMenu): the buttons of one row's swipe menu, in order.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	SwipeMenu() {
	}

	/** Adds a button at the end. */
	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
