/*
 * Caches the name and icon views of one ShareAdapter row.
 */
package com.dorrovo.moba.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShareItemHolder {
	final ShareAdapter owner;
	TextView nameView;
	ImageView iconView;

	ShareItemHolder(ShareAdapter adapter) {
		this.owner = adapter;
	}
}
