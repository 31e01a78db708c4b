package com.dorrovo.moba.callback;

/**
 * Receives a click on an item of a pager (the home banner).
 */
public interface ItemClickCallback {
	void onItemClick(int position, Object item);
}
