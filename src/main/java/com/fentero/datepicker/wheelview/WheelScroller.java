/*
 * Turns touch input and Scroller animation into pixel deltas for a ScrollCallback. Finger moves
 * are reported directly from onTouchEvent, flings go through FlingListener, and animated scrolls
 * are paced by messages posted to ScrollHandler via scheduleMessage. The scrolling flag pairs each
 * onScrollStarted with one onScrollEnded, and finishScroll calls onJustify before queuing the
 * justify message.
 */
package com.fentero.datepicker.wheelview;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {
    /**
     * Message codes, package-visible so FlingListener can queue scrollMessage.
     */
    final int  scrollMessage = 0, justifyMessage = 1;
    private boolean  scrolling;

    private GestureDetector.SimpleOnGestureListener   gestureListener = new FlingListener(this);
    private GestureDetector gestureDetector;
    Handler                           handler         = new ScrollHandler(this);

    private float                     lastTouchY;
    Scroller                          scroller;
    /**
     * Shared with FlingListener, which resets it before a fling.
     */
    int                               lastScrollPos;
     ScrollCallback listener;
    private Context                   context;

    public WheelScroller(Context context, ScrollCallback listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    void scheduleMessage(int message) {
        // Clearing both codes first means a new message replaces any queued scroll or justify
        // message.
        removeMessages();
        handler.sendEmptyMessage(message);
    }

    private void removeMessages() {
        handler.removeMessages(scrollMessage);
        handler.removeMessages(justifyMessage);
    }

    final void finishScroll() {
        listener.onJustify();
        scheduleMessage(justifyMessage);
    }

    private void notifyScrollStarted() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStarted();
        }
    }

    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    /**
     * Scrolls distance pixels vertically from position 0; a delay of 0 means 400 ms. lastScrollPos is
     * reset because deltas are measured from it.
     */
    public void startScroll(int distance, int delay) {
        scroller.forceFinished(true);
        lastScrollPos = 0;
        scroller.startScroll(0, 0, 0, distance, delay != 0 ? delay : 400);
        scheduleMessage(scrollMessage);
        notifyScrollStarted();
    }

    public void setInterpolator(Interpolator interpolator) {
        // The old animation is stopped before the Scroller is replaced; context is kept for this
        // rebuild.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Each move reports the pixel change since the last reported event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // A new touch halts any running animation and drops queued messages so the finger
                // takes over.
                scroller.forceFinished(true);
                removeMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // The int cast truncates, and lastTouchY moves only when distance is nonzero, so
                // sub-pixel motion accumulates: 100 to 100.4 reports nothing, then 101.2 reports
                // 1.
                int distance = (int) (event.getY() - lastTouchY);
                if (distance != 0) {
                    notifyScrollStarted();
                    listener.onScroll(distance);
                    lastTouchY = event.getY();
                }
                break;
            default:
                break;
        }

        // Every event also reaches the gesture detector; an ACTION_UP it does not consume triggers
        // finishScroll.
        if (!gestureDetector.onTouchEvent(event) &&
                event.getAction() == MotionEvent.ACTION_UP) {
            finishScroll();
        }

        return true;
    }

    void notifyScrollEnded() {
        if (scrolling) {
            listener.onScrollEnded();
            scrolling = false;
        }
    }
}
