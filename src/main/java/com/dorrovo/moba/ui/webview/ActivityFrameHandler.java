/*
 * Handler installed as ActivityFrame.messageHandler; for each delivered message it passes only the
 * what code on to the frame's dispatchMessage.
 */
package com.dorrovo.moba.ui.webview;

import android.os.Handler;
import android.os.Message;

class ActivityFrameHandler extends Handler {
        final ActivityFrame frame;

        ActivityFrameHandler(ActivityFrame frame) {
            this.frame = frame;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            this.frame.dispatchMessage(message.what);
        }
    }
