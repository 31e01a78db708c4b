/*
 * Lays out one child per adapter item, each as wide and tall as the flow, left to right, and pages
 * between them by scrolling. refreshViews builds all children at once and then calls setSelection,
 * which either snaps at once or, before the flow has a width, posts a ScrollRunnable. A drag
 * scrolls by the finger's movement; on release snapToScreen picks the nearest screen, and a
 * Scroller, driven by computeScroll, animates to it. An AdapterDataObserver watches the adapter,
 * and a configuration change adds the global layout listener.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * Horizontal paging view: one adapter view per screen, side by side; a drag moves between them and
 * snaps to the nearest screen.
 */
public class ViewFlow extends AdapterView<Adapter> {

	Adapter adapter;
	int currentChildIndex;
	int selectedIndex;
	int pendingScreen;
	ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new SelectionLayoutListener(this);
	private AdapterDataObserver dataObserver;
	private Scroller scroller;
	private int touchSlop;
	private float lastMotionX;
	private boolean dragging;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getViewsCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	/** Every child is as wide as the flow. */
	public int getChildWidth() {
		return getWidth();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// the width changes: select again after the next layout
		getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Children are forced to the flow's full size, so each screen is exactly one width
			// wide and snap targets are multiples of getWidth().
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children sit side by side: in a 480 px flow, 3 children start at x 0, 480 and 960.
			child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
			childLeft += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			// A down during a running snap animation is intercepted at once, so the moving pages
			// can be caught.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only horizontal movement beyond the touch slop starts a drag; smaller moves, such as
			// taps, stay with the child.
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
			}
			break;
		default:
			// Up, cancel and any other action end the drag, so the next gesture starts undecided.
			dragging = false;
		}
		// Returning true takes the rest of the gesture for onTouchEvent.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops a running snap so the page stays under the finger.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Scrolls by the finger's movement since the last event: a finger moving 10 px left
			// scrolls the content 10 px right.
			scrollBy((int) (lastMotionX - ev.getX()), 0);
			lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (getWidth() > 0) {
				// Half a width is added before dividing, which rounds to the nearest screen: in a
				// 480 px flow, scrollX 250 gives (250+240)/480 = 1, and scrollX 230 gives 0. The
				// width check avoids dividing by zero before layout.
				snapToScreen((getScrollX() + getWidth() / 2) / getWidth());
			}
			break;
		}
		return true;
	}

	void snapToScreen(int whichScreen) {
		// Clamps to the children present; with no children, min gives -1 and max raises it to 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		currentChildIndex = whichScreen;
		selectedIndex = whichScreen;
		int dx = whichScreen * getWidth() - getScrollX();
		// The duration is 2 ms per pixel, so a 480 px move takes 960 ms; invalidate starts the
		// computeScroll frames.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame applies the scroller's position and asks for another draw until the
			// animation ends.
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	/** Rebuilds the children from the adapter. */
	void refreshViews() {
		// Every adapter view is built with no convert view, so all pages exist at once and the old
		// children are dropped.
		removeAllViewsInLayout();
		for (int i = 0; i < getViewsCount(); i++) {
			View child = adapter.getView(i, null, this);
			addViewInLayout(child, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
		// Re-applies the kept selection; setAdapter resets it to 0 first.
		setSelection(selectedIndex);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			// The old adapter stops notifying this flow before the new adapter is watched.
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		selectedIndex = 0;
		if (adapter != null) {
			dataObserver = new AdapterDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		refreshViews();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentChildIndex);
	}

	/** Shows the screen of position; before the first layout it is shown once laid out. */
	@Override
	public void setSelection(int position) {
		selectedIndex = position;
		pendingScreen = position;
		// Before the first layout the width is 0, so every snap target would be 0; the scroll is
		// deferred with post instead.
		if (getWidth() == 0) {
			post(new ScrollRunnable(this));
		} else {
			snapToScreen(position);
		}
	}
}
