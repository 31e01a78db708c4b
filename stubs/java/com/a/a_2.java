// Stand-in for android-query (AQuery under a renamed name): a(view) picks the view, a(url...) shows the
// image through AQuery's loading.
package com.a;

import android.content.Context;
import android.view.View;

import com.androidquery.AQuery;

public class a_2 extends AQuery {

	public a_2(Context context) {
		super(context);
	}

	/** Makes the view the target of the next calls. */
	public AQuery a(View view) {
		return id(view);
	}

	/** Shows the image at url. */
	public AQuery a(String url) {
		return image(url);
	}

	/** Shows the image at url, with fallbackId for an empty URL or a failed load. */
	public AQuery a(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
		return image(url, memCache, fileCache, targetWidth, fallbackId);
	}
}
