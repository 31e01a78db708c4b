// Stand-in for XListView (renamed IXListViewListener): d() is told to refresh, e() to load more.
package com.xlist.view;

public interface c {
	void d();

	void e();
}
