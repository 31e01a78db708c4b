/*
 * Supplies a wheel with the integers minValue through maxValue as centred TextViews. getItemsCount
 * gives the size of that range, getItemText maps an index to minValue + index and applies the
 * optional String.format pattern, and getItem reuses a TextView convertView when it gets one and
 * appends the label set by setLabel.
 */
package com.fentero.datepicker.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Numeric wheel adapter: items min..max, written with format; the label is shown after each item.
 */
public class NumericWheelAdapter extends AbstractWheelAdapter {
    private Context context;
    private int minValue;
    private int maxValue;
    private String format;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /** sets the label shown after each item */
    public void setLabel(String label) {
        this.label = label;
    }

    /** the text of item index, without the label */
    public String getItemText(int index) {
        // Indexes outside 0..count-1 answer null; for a 0..59 wheel, index 60 gives null.
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // With format "%02d", index 5 of a 0..59 wheel reads "05"; without a format it reads
            // "5".
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both bounds count, so 0..59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, 12, 0, 12);
        view.setText(label != null ? getItemText(index) + label : getItemText(index));
        return view;
    }
}
