// Stand-in for SwipeMenuListView (SwipeMenu): the menu under its own name as well as the renamed a_2.
package com.baoyz.swipemenulistview;

public class SwipeMenu extends a_2 {

	SwipeMenu() {
	}

	public void addMenuItem(SwipeMenuItem item) {
		a(item);
	}
}
