package com.dorrovo.moba.custom_control.viewflow;

import android.view.View;

/**
 * An indicator following a ViewFlow's scrolling and switching.
 */
public interface FlowIndicator {

	void setViewFlow(ViewFlow view);

	void onScrolled(int h, int v, int oldh, int oldv);

	void onSwitched(View view, int position);
}
