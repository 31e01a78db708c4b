/*
 * Stacks its children vertically and lets a caller resize the first child, the header, by setting
 * that child's layout height.
 */
package com.dorrovo.moba.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header of adjustable height.
 */
public class StickyLayout extends LinearLayout {
	private int originalHeaderHeight;

	public StickyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOriginalHeaderHeight(int height) {
		originalHeaderHeight = height;
	}

	public void setHeaderHeight(int height) {
		View header = getChildAt(0);
		if (header == null) {
			return;
		}
		ViewGroup.LayoutParams params = header.getLayoutParams();
		// Negative heights clamp to 0, e.g. -20 becomes 0; requestLayout applies the new height.
		// With no children the method returns before this.
		params.height = height < 0 ? 0 : height;
		header.requestLayout();
	}
}
