// Stand-in for Android-PullToRefresh (PullToRefreshListView): a ListView that is itself the refreshable
// view; its loading label sits in one header (so item positions count from 1) and one footer.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullToRefreshListView extends ListView implements PullToRefreshBase {

	private final PullHelper pull;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pull = new PullHelper(this, this);
		addHeaderView(pull.start, null, false);
		addFooterView(pull.end, null, false);
	}

	@Override
	public void setMode(Mode mode) {
		pull.mode = mode;
	}

	@Override
	public ILoadingLayout getLoadingLayoutProxy() {
		return pull.proxy(true, true);
	}

	@Override
	public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return pull.proxy(includeStart, includeEnd);
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener2 listener) {
		pull.listener = listener;
	}

	@Override
	public void onRefreshComplete() {
		pull.complete();
	}

	@Override
	public ListView getRefreshableView() {
		return this;
	}

	/** Starts a refresh as a pull down (fromStart) or up would; the touch handling uses it. */
	public void refresh(boolean fromStart) {
		pull.refresh(fromStart);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		pull.onTouch(ev);
		return super.dispatchTouchEvent(ev);
	}
}
