/*
 * Feeds a wheel from a string array: the item count is the array length, and each item is a
 * centred one-line black TextView showing items[index].
 */
package com.dorrovo.moba.custom_control.popaddress;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentero.datepicker.wheelview.adapter.AbstractWheelAdapter;

/**
 * Wheel adapter showing a string array, one item per element.
 */
public class ArrayWheelAdapter extends AbstractWheelAdapter {
	private Context context;
	private String[] items;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// The convert view is reused only when it is already a TextView; every property is set
		// again below on both paths, so a reused view carries nothing over.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(16);
		view.setTextColor(Color.BLACK);
		// Padding is in pixels, 12 above and below; the text size 16 is in sp, the TextView
		// default unit.
		view.setPadding(0, 12, 0, 12);
		view.setLines(1);
		view.setText(items[index]);
		return view;
	}
}
