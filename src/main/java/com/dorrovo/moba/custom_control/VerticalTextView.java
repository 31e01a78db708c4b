/*
 * A TextView shown rotated a quarter turn: measuring swaps the width and height specs, setFrame
 * swaps the frame's size, and draw rotates the canvas, so text lays out horizontally in the
 * swapped size but appears vertical. Bottom vertical gravity selects bottom-to-top reading and is
 * turned into top gravity; any other gravity reads top-down.
 */
package com.dorrovo.moba.custom_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class VerticalTextView extends TextView {

	final boolean topDown;

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		final int gravity = getGravity();
		if (Gravity.isVertical(gravity) && (gravity&Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
			setGravity((gravity&Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
			topDown = false;
		} else {
			topDown = true;
		}
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		// Swaps the frame's size while keeping its top-left, e.g. a 50 by 200 slot becomes a 200
		// by 50 frame, so text lays out along the long side.
		return super.setFrame(l, t, l+(b-t), t+(r-l));
	}

	@Override
	public void draw(Canvas canvas) {
		if (topDown) {
			// Rotating 90 degrees clockwise after shifting by the height puts the text start at
			// the top and its top edge on the right.
			canvas.translate(getHeight(), 0);
			canvas.rotate(90);
		} else {
			canvas.translate(0, getWidth());
			canvas.rotate(-90);
		}

		canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);

		super.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Specs go in swapped and the result is swapped back, so the parent sees the rotated size.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}
}
