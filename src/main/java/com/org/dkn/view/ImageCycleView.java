/*
 * Builds a carousel in code: a ViewPager fills the frame, and a vertical strip at the bottom holds
 * the title TextView above the row of indicator dots. Page changes go to ImageCyclePageListener
 * and timed scroll messages go to ScrollMessageCallback. Both receive this view and work through
 * its package-visible fields.
 */
package com.org.dkn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a pager that advances every cycleDelay ms, a title line and one indicator dot
 * per image.
 */
public class ImageCycleView extends FrameLayout {
	ViewPager viewPager;
	TextView titleView;
	LinearLayout indicatorGroup;
	List<ImageItem> imageItems = new ArrayList<ImageItem>();
	int imageCount;
	Bitmap selectedBitmap;
	Bitmap unselectedBitmap;
	long cycleDelay = 3000;
	Handler handler = new Handler(new ScrollMessageCallback(this));

	public ImageCycleView(Context context) {
		this(context, null);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(new ImageCyclePageListener(this));
		addView(viewPager);
		LinearLayout bottom = new LinearLayout(context);
		bottom.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		indicatorGroup = new LinearLayout(context);
		bottom.addView(titleView);
		bottom.addView(indicatorGroup);
		// WRAP_CONTENT height with BOTTOM gravity lays the title and dots over the lower edge of
		// the pager rather than pushing the pager aside.
		addView(bottom, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				android.view.Gravity.BOTTOM));
	}
}
