// Stand-in for the utdid2 library (renamed): its string helper.
package com.ta.utdid2.b.a;

public final class h {

	private h() {
	}

	/** true when s is null or empty. */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
