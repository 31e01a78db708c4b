package com.dorrovo.toolutil;

import java.util.regex.Pattern;

public final class StringSplitter {

	private StringSplitter() {
	}

	/**
	 * Splits at every occurrence of the literal delimiter; empty parts are kept.
	 */
	public static String[] split(String s, String delimiter) {
		return s.split(Pattern.quote(delimiter), -1);
	}
}
