package com.dorrovo.moba.model;

/**
 * A goods category row of the home tab: name, description and its icon's drawable id.
 */
public class GoodsCategory {
	private String name;
	private String description;
	private int iconResId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconId(int iconResId) {
		this.iconResId = iconResId;
	}
}
