// Stand-in for BadgeView (BadgeView): a small count drawn over the top right corner of a target view.
// The callers show and hide it themselves.
package com.jauker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

	public BadgeView(Context context) {
		super(context);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		GradientDrawable round = new GradientDrawable();
		round.setColor(Color.RED);
		round.setCornerRadius(100 * pad);
		setBackground(round);
	}

	/**
	 * Puts the badge over the target: into the target's FrameLayout parent, or else into a new
	 * FrameLayout that takes the target's place and layout parameters and holds the target.
	 */
	public void setTargetView(View target) {
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		if (target == null || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup parent = (ViewGroup) target.getParent();
		if (!(parent instanceof FrameLayout)) {
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams params = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout box = new FrameLayout(getContext());
			parent.addView(box, index, params);
			box.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
			parent = box;
		}
		parent.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	public void setBadgeCount(int count) {
		setText(String.valueOf(count));
	}
}
