/*
 * Custom view that draws a rounded progress bar: an outer border, an inset background, and a fill
 * whose width is currentCount/maxCount of the inner width. onMeasure stores the measured size in
 * barWidth and barHeight, which onDraw then uses. setProgress clamps the value to maxCount and
 * redraws. Up to one third of the range the fill is one solid color; above that it is a
 * left-to-right linear gradient over the first two or all three gradient colors.
 */
package com.dorrovo.moba.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bom2.nmwork.R;

public class DownloadProgressBar extends View {

	private Paint paint;
	private float maxCount = 100f;
	private float currentCount;
	private int barWidth = 150;
	private int barHeight = 15;
	
	/**
	 * The array is static, so every instance shares the one that the latest constructor wrote; all
	 * three entries hold the same color resource.
	 */
	private static int[] gradientColors = new int[3];
	
	public DownloadProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initColors(context);
	}

	public DownloadProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initColors(context);
	}

	/**
	 * 将dp单位的宽或高转换真正使用的px单位
	 * 
	 * @param dp
	 *            需要转化的宽度或高度
	 * @return 转化后用来使用的px单位的宽度或高度
	 */
	private int dpToPx(int dp) {
		float density = this.getContext().getResources().getDisplayMetrics().density;
		// Adds half away from zero before truncating: 15 dp at density 1.5 is 22.5 + 0.5 = 23 px.
		return (int) ((dp >= 0 ? 1 : -1) * 0.5f + dp * density);
	}
	
	private void initColors(Context context){
		gradientColors = new int[]{
				this.getResources().getColor(R.color.progress_pro_bg),
				this.getResources().getColor(R.color.progress_pro_bg),
				this.getResources().getColor(R.color.progress_pro_bg)
		};
	}
	
	public float getCurrentCount() {
		return currentCount;
	}

	public float getMaxCount() {
		return maxCount;
	}

	@Override
	@SuppressLint({ "ResourceAsColor", "DrawAllocation" })
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A new Paint for each draw keeps a gradient shader from an earlier fill off the border.
		paint = new Paint();
		paint.setAntiAlias(true);
		
		// Integer division: a 15 px bar gets a 7 px radius.
		int cornerRadius = barHeight / 2;
		paint.setColor(getResources().getColor(R.color.progress_bg));
		//绘制边框
		RectF rectF = new RectF(0, 0, barWidth, barHeight);
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		
		paint.setColor(getResources().getColor(R.color.progress_bg));
		//绘制背景
		rectF = new RectF(2, 2, barWidth - 2, barHeight - 2 );
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		
		//渐变色效果
		float currentPencetn = currentCount / maxCount;
		// Example: barWidth 300 at 50 of 100 gives a right edge of 297 × 0.5 = 148.5.
		rectF = new RectF(3, 3, (barWidth - 3) * currentPencetn, barHeight - 3);
		if(currentPencetn <= 0.33333334f){
			// At zero progress the fill is drawn transparent.
			if(currentPencetn != 0){
				paint.setColor(gradientColors[0]);
			}else{
				paint.setColor(Color.TRANSPARENT);
			}
		}else{
			// Above one third, progress up to two thirds uses two colors and progress beyond that
			// uses three.
			int colorLength = 3;
			if(currentPencetn <= (2f/3f)){
				colorLength = 2;
			}
			int[] segColors = new int[colorLength];
			System.arraycopy(gradientColors, 0, segColors, 0, colorLength);
			
			float[] gradientPosi = new float[colorLength];
			if(colorLength == 2){
				gradientPosi[0] = 0f;
				gradientPosi[1] = 1 - gradientPosi[0];
			}else{
				gradientPosi[0] = 0f;
				gradientPosi[1] = (maxCount/3)/currentCount;
				gradientPosi[2] = 1 - gradientPosi[0] * 2;
			}
			gradientPosi[gradientPosi.length - 1] = 1f;

			Shader shader = new LinearGradient(3, 3, (barWidth - 3) * currentPencetn, barHeight - 3,
					segColors,null,Shader.TileMode.MIRROR);
			paint.setShader(shader);
		}
		
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int defWidth = 0;

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		if (widthSpecMode == MeasureSpec.EXACTLY
				|| widthSpecMode == MeasureSpec.AT_MOST) {
			// An UNSPECIFIED width leaves the width at 0.
			defWidth = widthSpecSize;
		}
		barWidth = defWidth;
		
		int defHeight = dpToPx(15);

		// Only an EXACTLY height overrides the 15 dp default.
		if (heightSpecMode == MeasureSpec.AT_MOST
				|| heightSpecMode == MeasureSpec.UNSPECIFIED) {
		} else
			defHeight = heightSpecSize;
		
		barHeight = defHeight;

		setMeasuredDimension(defWidth, defHeight);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
	}

	public void setProgress(float progress) {
		// Example: with maxCount 100, setProgress(120) stores 100.
		this.currentCount = progress > maxCount ? maxCount : progress;
		this.invalidate();
	}
}
