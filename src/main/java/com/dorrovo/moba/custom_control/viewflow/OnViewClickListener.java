/*
 * Callback that receives a clicked view together with its position.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.view.View;

public interface OnViewClickListener {

	void onViewClicked(View view, int position);

}
