/*
 * Callback receiving the index a gallery has just switched to.
 */
package com.dorrovo.moba.custom_control.webview;

/**
 * 实现webview滑动的时候触发的事件
 */
public interface OnPageSwitchListener {
    void onPageSwitched(int viewIndex);
}
