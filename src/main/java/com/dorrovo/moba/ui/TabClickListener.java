/*
 * Uses the clicked tab view's id as the page index for the Tab_2Module pager.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final Tab_2Module outer;
	TabClickListener(Tab_2Module module) {
		this.outer = module;
	}

	@Override
	public void onClick(View view) {
		this.outer.pager.setCurrentItem(view.getId());
	}
}
