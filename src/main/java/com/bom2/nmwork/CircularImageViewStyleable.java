package com.bom2.nmwork;

/**
 * The styleable attribute arrays of the circular image view and the circle flow indicator.
 */
public final class CircularImageViewStyleable {
	public static final int[] CircularImageView = R.styleable.CircularImageView;
	public static final int[] CircleFlowIndicator = R.styleable.CircleFlowIndicator;

	private CircularImageViewStyleable() {
	}
}
