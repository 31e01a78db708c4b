// Stand-in for SwipeMenuListView (renamed SwipeMenuCreator): fills the menu of each row.
package com.baoyz.swipemenulistview;

public interface c {
	void a(a_2 menu);
}
