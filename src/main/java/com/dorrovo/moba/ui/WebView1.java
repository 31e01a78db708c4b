/*
 * Web page screen whose address comes from the Extras_INTENT_URL extra. It sizes its window to
 * full width and content height, and sets up the title bar and slide-to-finish. openPage launches
 * a new WebView1 through launchPage. Back slides the page out to the right, and refresh reloads
 * the page.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.bom2.nmwork.R;

public class WebView1 extends BaseWebView{


	@Override
	public void openPage(String url,boolean isAllUrl) {
		this.launchPage(WebView1.this, WebView1.class,url,isAllUrl);
	}
	
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		this.overridePendingTransition(0, R.anim.base_slide_right_out);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before any content is set, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.web_1_module);
		
		// Full width, with the height wrapping the content.
		getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		
		initTitleBar();
		initSlidingFinish();
		openUrl(this.getIntent().getExtras().getString("Extras_INTENT_URL"));
		
	}

	@Override
	public void onRefresh()
	{
		webView.reload();
	}

}
