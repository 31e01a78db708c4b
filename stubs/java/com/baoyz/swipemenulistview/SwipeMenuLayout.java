// Stand-in for SwipeMenuListView (one row): the adapter's row view with the row's menu buttons to its
// right; open, the menu shows and the row slides left by the menu's width.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts the row view and its menu buttons in a FrameLayout. In this stub the menu is shown or
 * hidden only through setOpen, at once, with no touch handling or animation, whereas the library's
 * row opens by a swipe gesture and scrolls smoothly.
 */
class SwipeMenuLayout extends FrameLayout {

	final SwipeMenuListView list;
	View content;
	SwipeMenu menu;
	LinearLayout menuView;
	int position;

	SwipeMenuLayout(SwipeMenuListView list) {
		super(list.getContext());
		this.list = list;
	}

	void setContent(View view) {
		if (content == view) {
			return;
		}
		if (content != null) {
			removeView(content);
		}
		content = view;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		addView(view, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
	}

	/** Makes one view per menu button; a tap on one goes to the list with this row's position. */
	void setMenu(SwipeMenu menu) {
		this.menu = menu;
		Context context = getContext();
		menuView = new LinearLayout(context);
		menuView.setVisibility(View.GONE);
		for (int index = 0; index < menu.items.size(); index++) {
			SwipeMenuItem item = menu.items.get(index);
			LinearLayout button = new LinearLayout(context);
			button.setOrientation(LinearLayout.VERTICAL);
			button.setGravity(Gravity.CENTER);
			button.setBackground(item.background);
			if (item.icon != 0) {
				ImageView icon = new ImageView(context);
				icon.setImageResource(item.icon);
				button.addView(icon);
			}
			if (item.title != null) {
				TextView title = new TextView(context);
				title.setText(item.title);
				title.setGravity(Gravity.CENTER);
				if (item.titleSize > 0) {
					title.setTextSize(item.titleSize);
				}
				if (item.titleColor != 0) {
					title.setTextColor(item.titleColor);
				}
				button.addView(title);
			}
			final int buttonIndex = index;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					list.clickMenuItem(position, buttonIndex);
				}
			});
			menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
		}
		addView(menuView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	boolean isOpen() {
		return menuView != null && menuView.getVisibility() == View.VISIBLE;
	}

	void setOpen(boolean open) {
		if (menuView == null || open == isOpen()) {
			return;
		}
		menuView.setVisibility(open ? View.VISIBLE : View.GONE);
		if (!open) {
			scrollTo(0, 0);
		}
		requestLayout();
	}

	int menuWidth() {
		return isOpen() ? menuView.getMeasuredWidth() : 0;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (isOpen()) {
			int width = right - left;
			menuView.layout(width, 0, width + menuView.getMeasuredWidth(), bottom - top);
			scrollTo(menuView.getMeasuredWidth(), 0);
		}
	}
}
