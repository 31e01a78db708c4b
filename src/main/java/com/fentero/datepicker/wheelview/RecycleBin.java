/*
 * Keeps item views removed from a wheel's LinearLayout for reuse, in two lists: currentViews for
 * real items and cachedViews for out-of-range positions of a non-cyclic wheel. recycleItems strips
 * the children outside the visible range, and getCurrentView or getCachedView hand them back
 * first-in first-out, returning null when a list is empty or was never created.
 */
package com.fentero.datepicker.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class RecycleBin {

    private List currentViews, cachedViews;
    private WheelView wheelView;

    public RecycleBin(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    private View takeFirst(List list) {
        View view = null;
        if (list != null && list.size() > 0) {
            view = (View) list.get(0);
            list.remove(0);
        }

        return view;
    }

    private List appendView(View view, List list) {
        if (list == null)
            list = new LinkedList();
        list.add(view);
        return list;
    }

    private void recycleView(View view, int i) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // In a cyclic wheel every position maps onto an item, so only non-cyclic out-of-range
        // positions count as empty views.
        if ((i < 0 || i >= count) && !wheelView.isCyclic()) {
            // Cache item view
            cachedViews = appendView(view, cachedViews);
        } else {
            // Cache item view
            while (i < 0)
                i += count;
            int index = i % count;
            currentViews = appendView(view, currentViews);
        }
    }

    public int recycleItems(LinearLayout layout, int index,
                             ItemsRange range) {
        int i = index;
        // Worked case: index 5, a range whose contains accepts 6 and 7, and children for 5, 6 and
        // 7. Child 0 is removed and index becomes 6, then the remaining children stay, so the
        // method returns 6.
        for (int j = 0; j < layout.getChildCount();) {

            if (range.contains(i)) {
                j++;
            } else {
                recycleView(layout.getChildAt(j), i);
                layout.removeViewAt(j);
                if (j == 0)
                    // first item
                    index++;
            }
            i++;
        }
        return index;
    }

    public View getCurrentView() {
        return takeFirst(currentViews);
    }

    public View getCachedView() {
        return takeFirst(cachedViews);
    }

    public void clearAll() {
        if (currentViews != null)
            currentViews.clear();
        if (cachedViews != null)
            cachedViews.clear();
    }

}
