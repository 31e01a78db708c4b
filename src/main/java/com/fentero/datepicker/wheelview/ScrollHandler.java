package com.fentero.datepicker.wheelview;

import android.os.Handler;
import android.os.Message;

/**
 * Steps the scroller: message 0 scrolls (then justifies), message 1 justifies (then ends).
 */
class ScrollHandler extends Handler {
    private static final int MIN_DELTA = 1;
    private static final int FRAME_DELAY = 16;
    final WheelScroller owner;

    ScrollHandler(WheelScroller wheelScroller) {
        owner = wheelScroller;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.scroller.computeScrollOffset();
        int currY = owner.scroller.getCurrY();
        int delta = owner.lastScrollPos - currY;
        owner.lastScrollPos = currY;
        if (delta != 0) {
            owner.listener.onScroll(delta);
        }

        // the scroller may stop short of its final position
        if (Math.abs(currY - owner.scroller.getFinalY()) < MIN_DELTA) {
            owner.scroller.forceFinished(true);
        }
        if (!owner.scroller.isFinished()) {
            // next step one frame later
            owner.handler.sendEmptyMessageDelayed(msg.what, FRAME_DELAY);
        } else if (msg.what == owner.scrollMessage) {
            owner.finishScroll();
        } else {
            owner.notifyScrollEnded();
        }
    }
}
