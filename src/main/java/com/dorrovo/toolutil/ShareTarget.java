/*
 * Pairs an app's display label with the ResolveInfo that share needs to address it.
 */
package com.dorrovo.toolutil;

import android.content.pm.ResolveInfo;

/**
 * One app that can receive shared text.
 */
public class ShareTarget {

	private final String name;
	private final ResolveInfo resolveInfo;

	public ShareTarget(String name, ResolveInfo resolveInfo) {
		this.name = name;
		this.resolveInfo = resolveInfo;
	}

	public String getName() {
		return name;
	}

	public ResolveInfo getResolveInfo() {
		return resolveInfo;
	}
}
