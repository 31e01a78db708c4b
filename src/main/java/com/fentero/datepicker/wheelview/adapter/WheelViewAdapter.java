package com.fentero.datepicker.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/** Supplies a wheel's item views. */
public interface WheelViewAdapter {
    int getItemsCount();

    /** the view of item index */
    View getItem(int index, View convertView, ViewGroup parent);

    /** the view shown outside the items of a non-cyclic wheel; may be null */
    View getItemView(View convertView, ViewGroup parent);

    void registerObserver(DataSetObserver observer);

    void unregisterObserver(DataSetObserver observer);
}
