// Stand-in for SwipeMenuListView (renamed OnSwipeListener): told when a row's swipe starts (a) and ends (b).
package com.baoyz.swipemenulistview;

public interface i {
	void a(int position);

	void b(int position);
}
