// Stand-in for Android-PullToRefresh (PullToRefreshBase): what the pull-to-refresh list and grid share:
// the mode, the refresh listener, the labels and the end of a refresh.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface PullToRefreshBase {

	/** Which pulls start a refresh. */
	enum Mode {
		DISABLED, BOTH
	}

	/** Told when a pull from the start (down) or from the end (up) starts a refresh. */
	interface OnRefreshListener2 {
		void onPullDownToRefresh(PullToRefreshBase refreshView);

		void onPullUpToRefresh(PullToRefreshBase refreshView);
	}

	void setMode(Mode mode);

	/** The labels of both ends. */
	ILoadingLayout getLoadingLayoutProxy();

	/** The labels of the start (top) and/or the end (bottom). */
	ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd);

	void setOnRefreshListener(OnRefreshListener2 listener);

	/** Ends the running refresh and hides its label. */
	void onRefreshComplete();

	View getRefreshableView();
}
