// Stand-in for the utdid2 library (renamed): opens the file-backed stores kept in one directory.
package com.ta.utdid2.c.a;

import java.io.File;

public final class d {

	private final File dir;

	public d(String dir) {
		this.dir = new File(dir);
	}

	/** The store named name, read from its file in this directory. */
	public b open(String name) {
		return new b(new File(dir, name));
	}
}
