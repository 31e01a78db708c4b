/*
 * Horizontal pager that places each child one full gallery width apart and lets the user swipe
 * between them. onInterceptTouchEvent takes over a gesture once a drag passes touchSlop or while a
 * scroll animation is still running. onTouchEvent then follows the finger with scrollBy and, on
 * release, moves to the next or previous page by fling velocity or snaps to the nearest page.
 * setCurrentPage clamps the index, tells the listener only when the index changes, and starts the
 * Scroller, which computeScroll advances frame by frame.
 */
package com.dorrovo.moba.custom_control.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.dorrovo.moba.MyApplication;

public class WebViewGallery extends ViewGroup{

	private static final String TAG = WebViewGallery.class.getSimpleName();

	
	private int currentIndex = 0;  //当前的viewId

	private Scroller scroller = null;
	private Context context;	//上下文

	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	
	private int touchState = TOUCH_STATE_REST;
	/**
	 * Horizontal distance in pixels from the down point that a move must exceed before the gallery
	 * intercepts it.
	 */
	private int touchSlop = 100;

	private float lastTouchX = 0.0f;	//用于记录滑动
	
	//本控件实现了Pager Gallery的效果
	public WebViewGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;	
		initScroller();
	}

	//初始化滚动的对象
	private void initScroller() {
		scroller = new Scroller(this.context);
	}

	//用来切换webview事件
	private OnPageSwitchListener switchListener;

	//注册监听webview滑动事件
	public void setOnWebviewSwitchListener(OnPageSwitchListener onPageSwitchListener) {
		this.switchListener = onPageSwitchListener;		
	}

	//设置当前的webview id
	private void setCurrentPage(int targetIndex) {
		
		// Clamps to the child range; with no children the index becomes -1 and then 0.
		if (targetIndex > this.getChildCount() - 1)
			targetIndex = this.getChildCount() - 1;
		if (targetIndex < 0)
			targetIndex = 0;
		
		if(currentIndex != targetIndex) {
			this.currentIndex = targetIndex;
			if(switchListener!=null){
				switchListener.onPageSwitched(currentIndex);
			}
		}

		final int newWebviewX = this.currentIndex * getWidth();
		final int dX = newWebviewX - getScrollX();

		// 滑动滚动条
		scroller.startScroll(getScrollX(), 0, dX, 0, Math.abs(dX) * 2);
		invalidate();
	}

	//依靠当前的位置主动纠正显示的页面
	private void snapToNearestPage() {
		// Adding half a width rounds to the nearest page: with width 1080, scrollX 1700 gives
		// 2240/1080 = 2 and scrollX 1600 gives 2140/1080 = 1.
		final int whichPage = (getScrollX() + (getWidth() / 2)) / getWidth();
		setCurrentPage(whichPage);
	}

	//处理滚动事件
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
	

	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		if ((action == MotionEvent.ACTION_MOVE)//1.正在移动
				&& (touchState != TOUCH_STATE_REST)) {//2.不是静止状态
			return true;
		}
		
		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			lastTouchX = x;
			// A down during an unfinished animation is intercepted at once, so the finger can
			// catch the moving page.
			touchState = scroller.isFinished() ? TOUCH_STATE_REST //根据当前是否已经停止滚动判断touch状态
					: TOUCH_STATE_SCROLLING ;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// lastTouchX is not updated on move here, so the distance is measured from the down
			// point.
			final int xDiff = (int) Math.abs(lastTouchX - x);
			//判断是否正在滚动
			if (xDiff > touchSlop)
				touchState = TOUCH_STATE_SCROLLING;
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchState = TOUCH_STATE_REST;
			break;
		}
		return touchState != TOUCH_STATE_REST;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		final int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View childView = getChildAt(i);
			final int childWidth = getWidth();
			if (childView.getVisibility() != View.GONE) {
				// Child i spans from i times the width to one width further, at the application's
				// content height.
				childView.layout(childLeft, 0,childLeft + childWidth,
						MyApplication.screenInfo.contentHeight);
			}
			// 隐藏的子控件也占用一页的位置
			childLeft += childWidth;
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height =MeasureSpec.getSize(heightMeasureSpec);
		
		setMeasuredDimension(width, height);

		
		final int childCount = getChildCount();
		// Children are measured with the width from the last layout pass and with the content
		// height.
		for (int i = 0; i < childCount; i++)
			getChildAt(i).measure(getWidth(),
					MyApplication.screenInfo.contentHeight);
	}
	
	
	private VelocityTracker velocityTracker = null;	//用于检测滑动的快慢
	public static int MIN_FLING_VELOCITY = 600;				//滑动的速度
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain(); //获得滑动速度追踪对象
		}
		
		velocityTracker.addMovement(event);
		super.onTouchEvent(event);
		
		//滑动监听事件
		final float x = event.getX();
		final float y = event.getY();
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (scroller != null) {
				if (!scroller.isFinished()) {
					// Stopping the animation lets the finger take over from the page's current
					// position.
					scroller.abortAnimation();
				}
			}
			lastTouchX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// X轴移动
			int deltaX = (int) (lastTouchX - x);

			// A finger moving left gives a positive delta, which scrolls toward later pages.
			scrollBy(deltaX, 0);
			lastTouchX = x;
			break;
		case MotionEvent.ACTION_UP:
			//计算X轴的滑动速度
			final VelocityTracker velocityTracker = this.velocityTracker;
			velocityTracker.computeCurrentVelocity(1000);
			final int velocityX = (int) velocityTracker.getXVelocity();
			
			// Velocity is in pixels per second; a positive value means the finger moved right,
			// toward the previous page.
			if (velocityX > MIN_FLING_VELOCITY && currentIndex > 0) {
				//不在第一页 并且 滑动速度大于了最小滑动速度
				setCurrentPage(currentIndex - 1);
				
			} else if (velocityX < -MIN_FLING_VELOCITY && currentIndex < getChildCount() - 1) {
				//不在最后一页 并且 滑动速度大于了最小滑动速度
				setCurrentPage(currentIndex + 1);
			} 
			else {
				//根据当前滑动的位置，决定当前显示预览界面
				snapToNearestPage();
			}
			
			if (this.velocityTracker != null) {
				//回收速率追踪对象
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}
			this.touchState = TOUCH_STATE_REST;
			break;
		case MotionEvent.ACTION_CANCEL:
			this.touchState = TOUCH_STATE_REST;
			break;
		}
		return true;
	}

	
	//供外部设置当前的显示webview id
	public void setDisplayedWebview(int webviewId) {
		setCurrentPage(webviewId);
	}
}
