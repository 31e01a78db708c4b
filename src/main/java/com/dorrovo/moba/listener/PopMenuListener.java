package com.dorrovo.moba.listener;

/**
 * Receives the entry picked in a PopMenu.
 */
public interface PopMenuListener {
	void onMenuSelected(int menuId, int index, String label);
}
