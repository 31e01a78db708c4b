/*
 * Moves a chat ListView to a given row, first marking that row as checked, and logs each request
 * under the chatting fragment's log tag.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.widget.ListView;

import com.yuntongxun.ecdemo.common.utils.AppLog;

public class ListViewSelection {
    /**
     * Uses setSelectionFromTop, so the chosen row is placed top pixels below the list's top edge;
     * a null list does nothing.
     */
    public static void selectFromTop(ListView listView, int position, int top,
                                     boolean smoothScroll) {
        if (listView != null) {
            AppLog.v("ECSDK_Demo.ChattingFragment",
                    "setSelectionFromTop position " + position + " smooth "
                            + smoothScroll);
            listView.setItemChecked(position, true);

            listView.setSelectionFromTop(position, top);
        }
    }

    /**
     * Same as selectFromTop but calls setSelection, leaving the row placement to ListView; a null
     * list does nothing.
     */
    public static void selectPosition(ListView absListView, int position,
                                      boolean smoothScroll) {
        if (absListView != null) {
            AppLog.v("ECSDK_Demo.ChattingFragment", "setSelection position " + position + " smooth " + smoothScroll);
            absListView.setItemChecked(position, true);
            absListView.setSelection(position);
        }
    }


}
