package com.fentero.datepicker.wheelview;

/**
 * Wheel scrolling listener: a = scrolling started, b = scrolling finished.
 */
public interface d {
    void a(WheelView wheel);

    void b(WheelView wheel);
}
