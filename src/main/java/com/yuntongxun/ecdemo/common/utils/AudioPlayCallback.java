/*
 * Callback that AudioPlayer invokes when a clip finishes or fails to start.
 */
package com.yuntongxun.ecdemo.common.utils;

public interface AudioPlayCallback {
    void onPlayComplete();
}
