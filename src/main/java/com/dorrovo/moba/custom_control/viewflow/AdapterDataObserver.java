/*
 * Data-change observer for a ViewFlow. When the adapter's data changes, it looks for the currently
 * shown child among the adapter items. On a match, it records that position as selectedIndex, then
 * redraws the flow's views.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.database.DataSetObserver;
import android.view.View;

class AdapterDataObserver extends DataSetObserver {

    final ViewFlow flow;

    AdapterDataObserver(ViewFlow viewflow) {
        flow = viewflow;
    }

    @Override
    public void onChanged() {
        View view = flow.getChildAt(flow.currentChildIndex);
        // If there is no child at currentChildIndex, the search is skipped and selectedIndex keeps
        // its old value.
        if (view != null) {
            for (int i = 0; i < flow.adapter.getCount(); i++) {
                // The match uses equals between the child view and each adapter item. Only items
                // that are the views themselves can match, and the first match wins.
                if (!view.equals(flow.adapter.getItem(i))) {
                    continue;
                }
                flow.selectedIndex = i;
                break;
            }

        }
        flow.refreshViews();
    }

    @Override
    public void onInvalidated() {
    }
}
