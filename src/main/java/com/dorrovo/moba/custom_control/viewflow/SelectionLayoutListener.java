/*
 * On the next global layout, removes the flow's globalLayoutListener from the view tree. It then
 * applies selectedIndex, once the children have been laid out.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.view.ViewTreeObserver;

class SelectionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ViewFlow flow;

    SelectionLayoutListener(ViewFlow viewflow) {
        flow = viewflow;
    }

    @Override
    public void onGlobalLayout() {
        flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.globalLayoutListener);
        flow.setSelection(flow.selectedIndex);
    }
}
