/*
 * Gesture callbacks for WheelScroller: a fling starts a Scroller fling on the owner and queues its
 * scroll message, while plain scrolls are left to WheelScroller's own move handling.
 */
package com.fentero.datepicker.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingListener extends GestureDetector.SimpleOnGestureListener {
    final WheelScroller owner;

    FlingListener(WheelScroller wheelScroller) {
        owner = wheelScroller;
    }

    /**
     * Flings from position 0 with effectively unbounded vertical limits and the sign of velocityY
     * inverted.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        owner.lastScrollPos = 0;
        owner.scroller.fling(0, owner.lastScrollPos, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        owner.scheduleMessage(owner.scrollMessage);
        // Returning true makes gestureDetector.onTouchEvent report the fling's ACTION_UP as
        // handled, so WheelScroller.onTouchEvent skips finishScroll.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return true;
    }
}
