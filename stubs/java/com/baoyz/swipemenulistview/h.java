// Stand-in for SwipeMenuListView (renamed OnMenuItemClickListener): told the row position and the index
// of the tapped menu button.
package com.baoyz.swipemenulistview;

public interface h {
	void a(int position, a_2 menu, int index);
}
