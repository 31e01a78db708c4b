// Stand-in for Universal Image Loader (renamed DisplayImageOptions): the plain display options of UIL.
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

	public static DisplayImageOptions t() {
		return DisplayImageOptions.createSimple();
	}
}
