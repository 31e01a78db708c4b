/*
 * Base for wheel adapters that keeps registered DataSetObservers in a lazily created list and
 * returns null from getItemView by default; subclasses provide the rest of WheelViewAdapter.
 */
package com.fentero.datepicker.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/** Вспомогательный класс для адаптера */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    /** список наблюдателей **/
    private List observers;

    /*
     * @see com.fentero.datepicker.wheelview.adapter.WheelViewAdapter#getItemView(android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getItemView(View convertView, ViewGroup parent) {
        return null;
    }

    /*
     * @see com.fentero.datepicker.wheelview.adapter.WheelViewAdapter#registerObserver(android.database.DataSetObserver)
     */
    @Override
    public void registerObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList();
        }
        // The same observer can be added twice, since LinkedList.add keeps duplicates.
        observers.add(observer);
    }

    /*
     * @see com.fentero.datepicker.wheelview.adapter.WheelViewAdapter#unregisterObserver(android.database.DataSetObserver)
     */
    @Override
    public void unregisterObserver(DataSetObserver observer) {
        // Before any registration there is no list and nothing happens; otherwise remove drops
        // only the first matching entry.
        if (observers != null) {
            observers.remove(observer);
        }
    }

}
