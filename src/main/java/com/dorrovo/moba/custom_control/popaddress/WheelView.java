/*
 * Extends the library wheel with its own list of WheelChangeListener. The overridden
 * notifyChangingListeners sends each change, with the old and new index, to every listener in the
 * order it was added.
 */
package com.dorrovo.moba.custom_control.popaddress;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedList;
import java.util.List;

/**
 * The wheel picker, reporting each change of its current item to its change listeners.
 */
public class WheelView extends com.fentero.datepicker.wheelview.WheelView {
	private List changingListeners = new LinkedList();

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void notifyChangingListeners(int oldValue, int newValue) {
		// A listener added twice is called twice per change.
		for (Object listener : changingListeners) {
			((WheelChangeListener) listener).onWheelChanged(this, oldValue, newValue);
		}
	}
}
