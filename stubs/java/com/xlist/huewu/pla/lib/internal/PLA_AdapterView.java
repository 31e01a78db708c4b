// Stand-in for PLA multi-column list (PLA_AdapterView): here a one-column ListView whose item taps go to
// its own listener type OnItemClickListener.
package com.xlist.huewu.pla.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class PLA_AdapterView extends ListView {

	/** Told the list, row view, position and id of a tapped item. */
	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView parent, View view, int position, long id);
	}

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(PLA_AdapterView.this, view, position, id);
			}
		});
	}
}
