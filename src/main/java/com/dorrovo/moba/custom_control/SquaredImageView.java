/*
 * An ImageView that is always as tall as it is wide: ImageView measures normally, then the height
 * is replaced by the measured width, so a 200-pixel-wide measurement yields 200 by 200.
 */
package com.dorrovo.moba.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

final class SquaredImageView extends ImageView {
    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
