// Stand-in for XListView (XListView): a list with one header (so item positions count from 1) that
// shows the refresh state, and a footer that loads more. A pull down at the top, let go far enough,
// refreshes (listener onRefresh()); a pull up at the bottom or a tap on the footer loads more (listener
// onLoadMore()). stopRefresh() and stopLoadMore() end them.
package com.xlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xlist.huewu.pla.lib.internal.PLA_AdapterView;

public class XListView extends PLA_AdapterView {

	/** Told to refresh (onRefresh) and to load more (onLoadMore). */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final String PULL = "下拉刷新";
	private static final String RELEASE = "松开刷新";
	private static final String REFRESHING = "正在刷新";
	private static final String MORE = "加载更多";
	private static final String LOADING = "正在加载";

	private IXListViewListener listener;
	private boolean refreshEnabled = true;
	private boolean loadEnabled;
	private boolean refreshing;
	private boolean loading;
	private final TextView headerText;
	private final TextView footerText;
	private final int slop;
	private final int distance;
	private float downY;
	private int pulling; // 1 down at the top, -1 up at the bottom, 0 none

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		distance = (int) (60 * getResources().getDisplayMetrics().density);
		headerText = label(context);
		headerText.setVisibility(View.GONE);
		addHeaderView(box(headerText), null, false);
		footerText = label(context);
		footerText.setText(MORE);
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		addFooterView(box(footerText), null, false);
	}

	private static TextView label(Context context) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		return text;
	}

	/** A box without height while its text is hidden. */
	private static LinearLayout box(TextView text) {
		LinearLayout box = new LinearLayout(text.getContext());
		box.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return box;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** Starts a refresh as a pull down would. */
	public void refresh() {
		if (!refreshEnabled || refreshing) {
			return;
		}
		refreshing = true;
		headerText.setText(REFRESHING);
		headerText.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	/** Starts loading more as a pull up or a tap on the footer would. */
	public void loadMore() {
		if (!loadEnabled || loading) {
			return;
		}
		loading = true;
		footerText.setText(LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/** Ends the refresh. */
	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(View.GONE);
	}

	/** Ends the loading of more. */
	public void stopLoadMore() {
		loading = false;
		footerText.setText(MORE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			pulling = dy > slop && atTop() ? 1 : dy < -slop && atBottom() ? -1 : 0;
			if (refreshEnabled && !refreshing) {
				headerText.setText(dy >= distance ? RELEASE : PULL);
				headerText.setVisibility(pulling == 1 ? View.VISIBLE : View.GONE);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!refreshing) {
				headerText.setVisibility(View.GONE);
			}
			if (pulling == 1 && dy >= distance) {
				refresh();
			} else if (pulling == -1 && -dy >= distance) {
				loadMore();
			}
			pulling = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (!refreshing) {
				headerText.setVisibility(View.GONE);
			}
			pulling = 0;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean atBottom() {
		int count = getChildCount();
		return count == 0 || getLastVisiblePosition() >= getCount() - 1
				&& getChildAt(count - 1).getBottom() <= getHeight() - getPaddingBottom();
	}
}
