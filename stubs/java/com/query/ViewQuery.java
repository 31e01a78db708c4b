// Stand-in for android-query (AQuery under a renamed name): picks a view of the Activity by id or itself
// and shows an image URL in it through AQuery's loading.
package com.query;

import android.app.Activity;

import com.androidquery.AQuery;

public class ViewQuery extends AQuery {

	private final Activity activity;

	public ViewQuery(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	/** Makes the Activity's view with this id the target of the next calls. */
	public AQuery id(int id) {
		return id(activity.findViewById(id));
	}
}
