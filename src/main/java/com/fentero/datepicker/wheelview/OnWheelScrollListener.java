package com.fentero.datepicker.wheelview;

/**
 * Wheel scrolling listener: told when a wheel starts and finishes scrolling.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
