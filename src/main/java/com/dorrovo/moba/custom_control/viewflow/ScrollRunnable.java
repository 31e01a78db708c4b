/*
 * Snaps the flow to flow.pendingScreen. The value is read when the task runs, not when it is
 * created.
 */
package com.dorrovo.moba.custom_control.viewflow;

class ScrollRunnable implements Runnable {

    final ViewFlow flow;

    ScrollRunnable(ViewFlow viewflow) {
        flow = viewflow;
    }

    @Override
    public void run() {
        flow.snapToScreen(flow.pendingScreen);
    }
}
