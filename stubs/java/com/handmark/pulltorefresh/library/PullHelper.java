// Stand-in for Android-PullToRefresh (the pull logic): follows the touches on a list or grid; a pull
// down at its top or up at its bottom, let go far enough, starts a refresh and tells the listener.
package com.handmark.pulltorefresh.library;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

class PullHelper {

	final AbsListView view;
	final PullToRefreshBase owner;
	final LoadingLayout start;
	final LoadingLayout end;
	PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;
	PullToRefreshBase.OnRefreshListener2 listener;
	private boolean refreshing;
	private float downY;
	private int pulling; // 1 from the start, -1 from the end, 0 none
	private final int slop;
	private final int distance;

	PullHelper(AbsListView view, PullToRefreshBase owner) {
		this.view = view;
		this.owner = owner;
		start = new LoadingLayout(view.getContext());
		end = new LoadingLayout(view.getContext());
		slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
		distance = (int) (60 * view.getResources().getDisplayMetrics().density);
	}

	ILoadingLayout proxy(final boolean includeStart, final boolean includeEnd) {
		return new ILoadingLayout() {
			@Override
			public void setPullLabel(CharSequence label) {
				if (includeStart) start.setPullLabel(label);
				if (includeEnd) end.setPullLabel(label);
			}

			@Override
			public void setRefreshingLabel(CharSequence label) {
				if (includeStart) start.setRefreshingLabel(label);
				if (includeEnd) end.setRefreshingLabel(label);
			}

			@Override
			public void setReleaseLabel(CharSequence label) {
				if (includeStart) start.setReleaseLabel(label);
				if (includeEnd) end.setReleaseLabel(label);
			}

			@Override
			public void setLastUpdatedLabel(CharSequence label) {
				if (includeStart) start.setLastUpdatedLabel(label);
				if (includeEnd) end.setLastUpdatedLabel(label);
			}
		};
	}

	/** Starts a refresh from the start (pull down) or the end (pull up), unless one runs. */
	void refresh(boolean fromStart) {
		if (refreshing || mode == PullToRefreshBase.Mode.DISABLED) {
			return;
		}
		refreshing = true;
		(fromStart ? start : end).show(LoadingLayout.REFRESHING);
		if (listener != null) {
			if (fromStart) {
				listener.onPullDownToRefresh(owner);
			} else {
				listener.onPullUpToRefresh(owner);
			}
		}
	}

	void complete() {
		refreshing = false;
		start.show(LoadingLayout.HIDDEN);
		end.show(LoadingLayout.HIDDEN);
	}

	void onTouch(MotionEvent ev) {
		if (refreshing || mode == PullToRefreshBase.Mode.DISABLED) {
			return;
		}
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			pulling = dy > slop && atTop() ? 1 : dy < -slop && atBottom() ? -1 : 0;
			int state = Math.abs(dy) >= distance ? LoadingLayout.RELEASE : LoadingLayout.PULL;
			start.show(pulling == 1 ? state : LoadingLayout.HIDDEN);
			end.show(pulling == -1 ? state : LoadingLayout.HIDDEN);
			break;
		case MotionEvent.ACTION_UP:
			start.show(LoadingLayout.HIDDEN);
			end.show(LoadingLayout.HIDDEN);
			if (pulling != 0 && Math.abs(dy) >= distance) {
				refresh(pulling == 1);
			}
			pulling = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			start.show(LoadingLayout.HIDDEN);
			end.show(LoadingLayout.HIDDEN);
			pulling = 0;
			break;
		}
	}

	private boolean atTop() {
		return view.getFirstVisiblePosition() == 0
				&& (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= view.getPaddingTop());
	}

	private boolean atBottom() {
		int count = view.getChildCount();
		if (count == 0) {
			return true;
		}
		View last = view.getChildAt(count - 1);
		return view.getLastVisiblePosition() >= view.getCount() - 1
				&& last.getBottom() <= view.getHeight() - view.getPaddingBottom();
	}
}
