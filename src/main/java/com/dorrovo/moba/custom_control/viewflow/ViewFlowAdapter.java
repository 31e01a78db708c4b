/*
 * PagerAdapter that builds pages through a list-style getView(position, convertView, parent). A
 * page removed by the pager is kept in a ViewRecycler under its view type and passed back as
 * convertView for a later page of that type. Subclasses supply getView and may override
 * getItemViewType and getViewTypeCount.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewFlowAdapter extends PagerAdapter {

	private final ViewRecycler recycler;

	public ViewFlowAdapter() {
		this(new ViewRecycler());
	}

	ViewFlowAdapter(ViewRecycler recycler) {
		this.recycler = recycler;
		// This is called from the constructor, before a subclass's own fields are initialized. An
		// override must therefore not depend on instance state.
		recycler.setViewCount(getViewTypeCount());
	}

	public abstract View getView(int position, View convertView, ViewGroup parent);

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		int viewType = getItemViewType(position);
		// a view type of -1 is never recycled
		View convertView = (viewType != -1) ? recycler.getRecycledView(position, viewType) : null;
		// The same view is added to the container and returned as the page key, which matches the
		// identity check in isViewFromObject.
		container.addView(convertView = getView(position, convertView, container));
		return convertView;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		// The type is recomputed from the position, so getItemViewType must give the same answer
		// as it did when the page was created.
		int viewType = getItemViewType(position);
		if (viewType != -1) {
			recycler.addRecycledView(view, position, viewType);
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public int getItemViewType(int position) {
		return 0;
	}

	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public void notifyDataSetChanged() {
		// The recycler is cleared first, so views built for the old data are not handed back as
		// convertView after the change.
		recycler.clear();
		super.notifyDataSetChanged();
	}

}
