package com.fentero.datepicker.wheelview;

/**
 * What WheelScroller reports while a wheel scrolls.
 */
interface ScrollCallback {
    void onScrollStarted();

    /** distance in pixels, positive when the content moves down */
    void onScroll(int distance);

    void onScrollEnded();

    void onJustify();
}
