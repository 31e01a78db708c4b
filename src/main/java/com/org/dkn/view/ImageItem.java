/*
 * A holder for one title string, kept in a public mutable field.
 */
package com.org.dkn.view;

public class ImageItem {
	public String title;
}
