/*
 * Applies WheelScroller callbacks to a WheelView, updating its scrolling flag and scrollingOffset
 * and relaying start and end notifications.
 */
package com.fentero.datepicker.wheelview;

class WheelScrollListener implements ScrollCallback {
    final WheelView wheelView;

    WheelScrollListener(WheelView wheelview) {
        wheelView = wheelview;
    }

    @Override
    public void onScrollStarted() {
        wheelView.scrolling = true;
        wheelView.notifyScrollStarted();
    }

    @Override
    public void onScroll(int scrollY) {
        wheelView.doScroll(scrollY);

        int height = wheelView.getHeight();
        // Clamping to one view height, then stopping the Scroller, keeps the offset within plus or
        // minus getHeight().
        if (wheelView.scrollingOffset > height) {
            wheelView.scrollingOffset = height;
            wheelView.scroller.stopScrolling();
        } else if (wheelView.scrollingOffset < -height) {
            wheelView.scrollingOffset = -height;
            wheelView.scroller.stopScrolling();
        }
    }

    @Override
    public void onScrollEnded() {
        // The flag check stops a second onScrollEnded from notifying twice.
        if (wheelView.scrolling) {
            wheelView.notifyScrollEnded();
            wheelView.scrolling = false;
        }

        wheelView.scrollingOffset = 0;
        wheelView.invalidate();
    }

    @Override
    public void onJustify() {
        // Offsets of one pixel or less are left alone; otherwise, for an offset of 30,
        // startScroll(30, 0) runs a 400 ms animation.
        if (Math.abs(wheelView.scrollingOffset) > 1) {
            wheelView.scroller.startScroll(wheelView.scrollingOffset, 0);
        }
    }
}
