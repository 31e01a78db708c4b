/*
 * Tab page that loads the tab_url_4 string resource. It sets up swipe refresh and a sliding layout
 * that finishes the screen through WebView4FinishListener. Both openPage and onRefresh are empty,
 * and back slides out to the right.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.view.Window;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.SildingFinishLayout;

public class WebView4 extends BaseWebView {

	@Override
	public void openPage(String url,boolean isAllUrl) {
		
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		this.overridePendingTransition(0, R.anim.base_slide_right_out);
		
	}
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_1_module);
		initSwipeRefresh();
		SildingFinishLayout sildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
		sildingFinishLayout.setOnSildingFinishListener(new WebView4FinishListener(this));
		sildingFinishLayout.setTouchView(sildingFinishLayout);
		openUrl(this.getString(R.string.tab_url_4));
		
	}

	@Override
	public void onRefresh() {
		
		
	}

}
