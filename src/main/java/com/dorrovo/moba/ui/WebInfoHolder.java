/*
 * Keeps a fixed, package-visible reference to one WebInfo screen.
 */
package com.dorrovo.moba.ui;

public final class WebInfoHolder {
	final WebInfo webInfo;

	protected WebInfoHolder(WebInfo webInfo) {
		this.webInfo = webInfo;
	}
}
