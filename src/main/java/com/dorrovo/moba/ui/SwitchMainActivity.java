/*
 * Shows a swipeable intro of the images in introImages, with a row of indicator dots under the
 * pager. onCreate binds the views and sets pageCount from the image array, then setupPager wires
 * the login button. It then inflates one page per image, adds one indicator per page, and attaches
 * the adapter and page listener. The adapter and the listener receive this activity, so pageViews
 * and the tag on indexLayout are the state they can reach. pageCount must be set before setupPager
 * runs, because both builders loop on it.
 */
package com.dorrovo.moba.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bom2.nmwork.R;

import java.util.ArrayList;

public class SwitchMainActivity extends Activity {
	
	/**
	 * Number of intro pages, always equal to introImages.length once onCreate has run.
	 */
	int pageCount;

	Button loginButton;
	ViewPager      pager;
	LinearLayout   indexLayout;
	/**
	 * Inflated pages in image order, filled once by buildPageViews; index i shows introImages[i].
	 */
	ArrayList<View>        pageViews = new ArrayList<View>();
	int            [] introImages = {
			R.drawable.sp1,R.drawable.sp2,R.drawable.sp3
		};
	
	
	public void setupPager() {
   
		loginButton.setOnClickListener(new IntroInitializer(this));
		buildPageViews();
		addIndicators();
		
		IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new IntroPageListener(this));
  }
    
	/**
	 * Adds one indicator per page with a 10px left margin, all using drawable pa. It then switches
	 * the first one to pb, so page 0 starts highlighted.
	 */
	public void addIndicators() {

		for (int i = 0; i < pageCount; i++) {

			ImageView indicator = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			indicator.setBackgroundResource(R.drawable.pa);
			params.setMargins(10, 0, 0, 0);
			indexLayout.addView(indicator, params);
		}

		// With pageCount 0 this child is null and the next call throws, so at least one image is
		// required.
		View child = indexLayout.getChildAt(0);

		child.setBackgroundResource(R.drawable.pb);
		// The layout's tag holds the currently highlighted indicator view, starting with the
		// first.
		indexLayout.setTag(indexLayout.getChildAt(0));
	}

	/**
	 * The loop inflates pages 0 to pageCount-2 and the tail inflates the last one, so each image
	 * gets exactly one page; with three images the loop builds pages 0 and 1 and the tail builds
	 * page 2.
	 */
	public void buildPageViews() {
   
		for (int i = 0; i < pageCount - 1; i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.introduce_content, null);
			
			ImageView imageView = (ImageView) view
					.findViewById(R.id.introduce_content_bg);

			imageView.setBackgroundResource(introImages[i]);
			pageViews.add(view);
		}

		View view = LayoutInflater.from(this).inflate(
				R.layout.introduce_content, null);
		
		ImageView imageView = (ImageView) view
				.findViewById(R.id.introduce_content_bg);
		
		imageView.setBackgroundResource(introImages[pageCount - 1]);
		
		pageViews.add(view);
  }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switch_activity_main);
		// Must come before setupPager, since a zero pageCount would make the tail index -1 in
		// buildPageViews.
		pageCount = introImages.length;
		pager = (ViewPager) findViewById(R.id.introduce_pager);
		loginButton = (Button) findViewById(R.id.loginmain_btn);
		indexLayout = (LinearLayout) findViewById(R.id.introduce_index);
		
		setupPager();
	}

}
