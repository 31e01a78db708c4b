/*
 * Callback that receives the view switched to together with its position.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.view.View;

public interface OnViewSwitchListener {

	void onViewSwitched(View view, int position);

}
