// Stand-in for PLA multi-column list (renamed PLA_AdapterView.OnItemClickListener): told the list, row
// view, position and id of a tapped item.
package com.xlist.huewu.pla.lib.internal;

import android.view.View;

public interface m {
	void a(PLA_AdapterView parent, View view, int position, long id);
}
