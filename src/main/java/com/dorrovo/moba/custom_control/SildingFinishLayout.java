/*
 * Lets a user drag a view to the right to trigger a finish callback. setTouchView makes this
 * layout that view's touch listener, and onTouch shifts the parent container with scrollBy while
 * the finger is right of where it went down. On release, a drag past half the layout width
 * animates the parent fully aside through the Scroller and computeScroll, then calls the
 * SildingFinishListener; a shorter drag animates back to zero. parentView and layoutWidth are set
 * in onLayout, so touches must come after the first layout.
 */
package com.dorrovo.moba.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 滑动返回关闭Activity的布局
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener
{
	/**
	 * 按下点的X坐标
	 */
	private int downRawX;
	/**
	 * Down Y, used only to reject drags that move vertically by touchSlop or more.
	 */
	private int downRawY;
	/**
	 * 父容器
	 */
	private ViewGroup parentView;

	/**
	 * Set once a move passes the slop test and stays true until ACTION_UP, even if the finger
	 * later drifts vertically.
	 */
	private boolean isDragging;
	
	/**
	 * X of the previous event, so each move scrolls only by the distance since the last one.
	 */
	private int lastRawX;
	
	/**
	 * 本布局的宽度
	 */
	private int layoutWidth;
	
	/**
	 * Lets computeScroll tell a finishing animation from a scroll-back, so onFinish fires only for
	 * the former.
	 */
	private boolean shouldFinish;
	
	private Scroller scroller;
	
	/**
	 * Platform distance in pixels a finger must travel before a move counts as a drag.
	 */
	private int touchSlop;
	
	private SildingFinishListener listener;
	
	/**
	 * 需要监听滑动事件的view
	 */
	private View touchView;

	public View getTouchView()
	{
		return touchView;
	}

	public ViewGroup getParentView()
	{
		return parentView;
	}

	public SildingFinishLayout(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new Scroller(context);
	}

	public SildingFinishLayout(Context context, AttributeSet attrs) 
	{
		this(context, attrs, 0);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 
	{
		super.onLayout(changed, l, t, r, b);
		if(changed)
		{
			//获取父容器
			parentView = (ViewGroup) this.getParent();
			// Refreshed whenever layout changes, so the release threshold follows this view's
			// width.
			layoutWidth = this.getWidth();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent ev) 
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			downRawX = lastRawX = (int) ev.getRawX();
			downRawY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) ev.getRawX();
			// Positive when the finger moves left; a rightward move gives a negative delta,
			// lowering the parent's scrollX and shifting its content right.
			int deltaX = lastRawX - moveX;
			lastRawX = moveX;
			// A drag starts once horizontal travel from the down point exceeds touchSlop while
			// vertical travel stays under it, e.g. slop 16: dx 20 with dy 5 qualifies, dx 20 with
			// dy 16 does not.
			if(Math.abs(moveX - downRawX) > touchSlop && Math.abs((int)ev.getRawY() - downRawY) < touchSlop)
			{
				isDragging = true;
				if(isTouchViewAbsListView() || isTouchViewWebView())
				{
					// List and web views get a cancel so they stop handling the gesture they began
					// receiving.
					sendCancelEvent(view, ev);
				}
			}
			// Scrolls only while the finger is at or right of the down point; moving back left
			// gives a positive delta that returns scrollX toward zero.
			if(moveX - downRawX >= 0 && isDragging)
			{
				parentView.scrollBy(deltaX, 0);
				if(isTouchViewScrollView() || isTouchViewAbsListView() || isTouchViewWebView())
				{
					// Returning true from the listener skips the view's own onTouchEvent, so
					// scrollable touch views do not also scroll their content during the drag.
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			isDragging = false;
			// Finish threshold is half the width to the left, e.g. width 1080 needs scrollX of
			// -540 or less.
			if(parentView.getScrollX() <= -layoutWidth / 2)
			{
				shouldFinish = true;
				scrollToFinish();
			} 
			else 
			{
				scrollBack();
				shouldFinish = false;
			}
			break;
		}
		// Scrollable touch views get the event through their own onTouchEvent so they keep
		// working; for any other touch view the event is simply consumed.
		if(isTouchViewScrollView() || isTouchViewAbsListView() || isTouchViewWebView())
		{
			return view.onTouchEvent(ev);
		}
		else
		{
			return true;
		}
	}

	private boolean isTouchViewWebView() {
		return touchView instanceof WebView;
	}
	
	private boolean isTouchViewAbsListView() {
		return touchView instanceof AbsListView;
	}

	private boolean isTouchViewScrollView() {
		return touchView instanceof ScrollView;
	}
	
	/**
	 * 若是AbsListView和WebView，则向其发送取消事件
	 */
	private void sendCancelEvent(View view, MotionEvent ev) {
		final int actionIndex = ev.getActionIndex();
		// Combines ACTION_CANCEL with the original event's pointer index.
		final int action = MotionEvent.ACTION_CANCEL |
				(actionIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		// A copy is changed, so the original event keeps its own action for the rest of onTouch.
		MotionEvent cancelEvent = MotionEvent.obtain(ev);
		cancelEvent.setAction(action);
		view.onTouchEvent(cancelEvent);
	}
	
	
	/**
	 * 缓慢关闭activity
	 */
	private void scrollToFinish() 
	{
		final int leftBorder = -layoutWidth;
		// E.g. width 1080 and scrollX -600 give dx -479, ending at -1079, with a duration of 480
		// ms, roughly one ms per pixel to travel.
		int dx = leftBorder - parentView.getScrollX() + 1;
		int duration = Math.abs(dx - 1);
		scroller.startScroll(parentView.getScrollX(), 0, dx, 0, duration);
		postInvalidate();
	}

	/**
	 * 缓慢滚动到起始位置
	 */
	private void scrollBack()
	{
		// Returns scrollX to 0 at one ms per pixel, e.g. from -300 the animation lasts 300 ms.
		int dx = -parentView.getScrollX();
		int duration = Math.abs(dx);
		scroller.startScroll(parentView.getScrollX(), 0, dx, 0, duration);
		postInvalidate();
	}
	
	@Override
	public void computeScroll() 
	{
		// computeScrollOffset is true while the animation runs; each new offset is applied to the
		// parent, and postInvalidate requests another frame so this method runs again.
		if(scroller.computeScrollOffset())
		{
			parentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			// Checked after the final offset is applied, so onFinish fires on the pass where the
			// animation completes; the next pass gets false from computeScrollOffset.
			if(scroller.isFinished() && listener != null && shouldFinish)
			{
				listener.onFinish();
			}
		}
	}
	
	/**
	 * 设置滑动Finish的监听器
	 * @param listener
	 */
	public void setOnSildingFinishListener(SildingFinishListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * 必须要设置需要监听的touchView，否则不能滑动关闭Activity
	 * @param touchView
	 */
	public void setTouchView(View touchView)
	{
		// This replaces any touch listener the view already had; without this call no drag is ever
		// detected.
		this.touchView = touchView;
		touchView.setOnTouchListener(this);
	}
}
