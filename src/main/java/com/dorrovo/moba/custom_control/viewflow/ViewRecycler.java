package com.dorrovo.moba.custom_control.viewflow;

import android.util.SparseArray;
import android.view.View;

/**
 * Pools page views by view type, keyed by position, for reuse by ViewFlowAdapter.
 */
class ViewRecycler {
	private SparseArray[] scrapViews;

	void setViewCount(int viewTypeCount) {
		scrapViews = new SparseArray[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++) {
			scrapViews[i] = new SparseArray();
		}
	}

	/** A view of the type: the one kept for the position, else any; null if none. */
	View getRecycledView(int position, int viewType) {
		SparseArray scrap = scrapViews[viewType];
		if (scrap.size() == 0) {
			return null;
		}
		int index = scrap.indexOfKey(position);
		if (index < 0) {
			index = scrap.size() - 1;
		}
		View view = (View) scrap.valueAt(index);
		scrap.removeAt(index);
		return view;
	}

	void addRecycledView(View view, int position, int viewType) {
		scrapViews[viewType].put(position, view);
	}

	void clear() {
		for (int i = 0; i < scrapViews.length; i++) {
			scrapViews[i].clear();
		}
	}
}
