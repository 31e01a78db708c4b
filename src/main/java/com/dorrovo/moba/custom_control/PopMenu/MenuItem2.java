package com.dorrovo.moba.custom_control.PopMenu;

/**
 * Data holder for a menu entry's value and label
 *
 */

public class MenuItem2 {
	
	/**
	 * value is carried alongside the label. Only label is shown in PopMenu.
	 */
	public String value;
	public String label;

	public MenuItem2(String value, String label) {
		this.value = value;
		this.label = label;
	}
}
