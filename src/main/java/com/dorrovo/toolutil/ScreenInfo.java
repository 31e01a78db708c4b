package com.dorrovo.toolutil;

/**
 * Screen size in pixels. width and screenWidth hold the same value; contentHeight is the height
 * below the status bar.
 */
public class ScreenInfo {

	public int width;
	public int screenWidth;
	public int contentHeight;

	@Override
	public String toString() {
		return "ScreenInfo [width=" + width + ", contentHeight=" + contentHeight + "]";
	}
}
