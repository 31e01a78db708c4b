// Stand-in for android-query (AQuery): picks a view and shows an image URL in it through the Universal
// Image Loader, falling back to the given resource.
package com.androidquery;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AQuery {

	private View view;

	private Activity activity;

	public AQuery(Context context) {
	}

	/** Views picked by id are looked up in this Activity. */
	public AQuery(Activity activity) {
		this.activity = activity;
	}

	/** Makes the view the target of the next calls. */
	public AQuery id(View view) {
		this.view = view;
		return this;
	}

	/** Makes the Activity's view with this id the target of the next calls. */
	public AQuery id(int id) {
		return id(activity.findViewById(id));
	}

	/** Shows the image at url, cached in memory and on file. */
	public AQuery image(String url) {
		return image(url, true, true, 0, 0);
	}

	/**
	 * Shows the image at url; fallbackId (when not 0) is shown for an empty URL or a failed load.
	 * The image is sized to its view, so targetWidth is not needed.
	 */
	public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
		if (!(view instanceof ImageView)) {
			return this;
		}
		ImageView imageView = (ImageView) view;
		if (!ImageLoader.getInstance().isInited()) {
			if (fallbackId != 0) {
				imageView.setImageResource(fallbackId);
			}
			return this;
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(memCache).cacheOnDisk(fileCache)
				.showImageForEmptyUri(fallbackId).showImageOnFail(fallbackId).build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
		return this;
	}
}
