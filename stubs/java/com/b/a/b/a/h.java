// Stand-in for Universal Image Loader (renamed QueueProcessingType): names UIL's queue order.
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {

	/** Last queued, first loaded. */
	public static final QueueProcessingType LIFO = QueueProcessingType.LIFO;
}
