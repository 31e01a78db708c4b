/*
 * Remembers the index and URL of the banner page it is attached to and passes both to the
 * adapter's callback on a tap; the callback is read from the adapter at click time.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.view.View;

class AdImageClickListener implements View.OnClickListener {
	final AdImageAdapter adapter;
	final int position;
	final String url;

	AdImageClickListener(AdImageAdapter adapter, int position, String url) {
		this.adapter = adapter;
		this.position = position;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		adapter.callback.onItemClick(position, url);
	}
}
