// Stand-in for SwipeMenuListView (renamed SwipeMenu): the buttons of one row's swipe menu, in order.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	final List<d> items = new ArrayList<d>();

	a_2() {
	}

	/** Adds a button at the end. */
	public void a(d item) {
		items.add(item);
	}
}
