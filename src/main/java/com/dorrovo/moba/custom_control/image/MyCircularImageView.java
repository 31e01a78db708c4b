/*
 * Draws the view's drawable as a circular picture inside a circular border disc. The constructor
 * reads the border and shadow attributes into a separate border paint. Each onDraw converts the
 * current drawable to a bitmap and scales it to a square the size of the smaller canvas side. A
 * clamped BitmapShader then fills an inner circle over the border circle. onDraw stores that
 * square size in diameter, and onMeasure falls back to it when the parent gives no size limit.
 */
package com.dorrovo.moba.custom_control.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bom2.nmwork.R;

/**
 * 自定义圆形图片控件
 * 
 */

public class MyCircularImageView extends ImageView {

	/**
	 * Its shader is replaced on every draw with one built from the freshly scaled bitmap.
	 */
	private Paint bitmapPaint = new Paint();
	private Paint borderPaint;
	/**
	 * Written by onDraw and read by onMeasure for UNSPECIFIED specs, so it is 0 until the first
	 * draw with a drawable.
	 */
	private int diameter;
	/**
	 * Stays 0 unless setBorderWidth is called, which happens only when the border attribute is on.
	 */
	private int borderWidth;
	private Bitmap sourceBitmap;

	public MyCircularImageView(Context context) {
		this(context, null);
	}

	public MyCircularImageView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.circularImageViewStyle);
	}

	public MyCircularImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 初始化图片画笔
		bitmapPaint.setAntiAlias(true);
		// 初始画边框画笔
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		// 获取自定义属性
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyle, 0);
		if (array.getBoolean(R.styleable.CircularImageView_border, true)) {
			// The border is on unless the border attribute is false. The default width is 4dp rounded to
			// pixels. At density 2.0 that is 4 * 2.0 + 0.5 = 8.5, truncated to 8 px.
			setBorderWidth(array.getDimensionPixelOffset(R.styleable.CircularImageView_border_width, (int)(4 * getContext().getResources().getDisplayMetrics().density + 0.5f)));
			setBorderColor(array.getColor(R.styleable.CircularImageView_border_color, Color.WHITE));
		}
		if (array.getBoolean(R.styleable.CircularImageView_shadow, false)) {
			enableShadow();
		}
		array.recycle();
	}

	public void enableShadow() {
		// Shadow layers on shapes are rendered by the software pipeline, so the layer type is
		// switched before the shadow is set.
		setLayerType(View.LAYER_TYPE_SOFTWARE, this.borderPaint);
		this.borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
	}

	/**
	 * 添加中间圆形图片
	 */
	@Override
	public void onDraw(Canvas canvas) {
		sourceBitmap = drawableToBitmap(getDrawable());
		if (sourceBitmap != null) {
			// The diameter is the smaller canvas side, so a 200x150 canvas gives 150.
			diameter = canvas.getWidth();
			if (canvas.getHeight() < diameter) {
				diameter = canvas.getHeight();
			}
			// Both sides are forced to the diameter, so a non-square source is stretched rather
			// than cropped.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, diameter, diameter, false);
			BitmapShader shader = new BitmapShader(scaledBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
			bitmapPaint.setShader(shader);
			// This is the inner radius before the 4px inset. With diameter 150 and border 8, (150
			// - 16) / 2 = 67 and the center is 75. The border circle gets radius 71 and the image
			// circle gets 63, so the ring is exactly borderWidth wide.
			int squareBorderSquareWidth = (diameter - 2 * borderWidth) / 2;
			canvas.drawCircle(squareBorderSquareWidth + borderWidth, squareBorderSquareWidth + borderWidth,
					squareBorderSquareWidth + borderWidth - 4.0f, borderPaint);
			canvas.drawCircle(squareBorderSquareWidth + borderWidth, squareBorderSquareWidth + borderWidth,
					(diameter - 2 * borderWidth) / 2 - 4.0f, bitmapPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveWidth(widthMeasureSpec);
		int height = resolveHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	private int resolveWidth(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// Under EXACTLY or AT_MOST the view takes the whole offered size, whatever the drawable's
		// size.
		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
			return size;
		}
		return diameter;
	}

	private int resolveHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
			// The height is always 2px more than the width logic would give for the same spec.
			return size + 2;
		}
		return diameter + 2;
	}

	public Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable that is not a BitmapDrawable is rendered into a new ARGB_8888 bitmap at its
		// intrinsic size. This happens on every onDraw call.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
	public void setBorderColor(int color) {
		if (this.borderPaint != null) {
			this.borderPaint.setColor(color);
		}
		invalidate();
	}

	public void setBorderWidth(int width) {
		// requestLayout is called as well as invalidate, because the new width changes both the
		// drawing and the measured size.
		this.borderWidth = width;
		requestLayout();
		invalidate();
	}
}
