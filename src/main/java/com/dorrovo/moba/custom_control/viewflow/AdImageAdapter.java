/*
 * Makes an endless banner from a list of image URLs. A non-empty list reports Integer.MAX_VALUE
 * pages, and each page position maps onto a URL by modulo. Each page is a new ImageView loaded by
 * Universal Image Loader, with an AdImageClickListener that hands the URL's index and the URL to
 * the callback.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrovo.moba.callback.ItemClickCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Banner pages showing the ad images round and round; a tap reports the ad's position and URL.
 */
public class AdImageAdapter extends PagerAdapter {
	private Context context;
	private List<String> urls;
	ItemClickCallback callback;

	public AdImageAdapter(Context context, List<String> urls, ItemClickCallback callback) {
		this.context = context;
		this.urls = urls;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		// An empty list gives 0 pages, which also keeps instantiateItem from taking a modulo by
		// zero.
		return urls.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// For example, with 3 URLs, position 7 gives index 1.
		int index = position % urls.size();
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setOnClickListener(new AdImageClickListener(this, index, urls.get(index)));
		ImageLoader.getInstance().displayImage(urls.get(index), view);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
