/*
 * Draws a row of circles as a page indicator for a ViewFlow: one dot per view plus an active dot
 * that marks the current position. A ViewFlow is attached through setViewFlow and then reports
 * scrolls and page switches. These update the stored offset or index and trigger a redraw.
 * Measuring and drawing take the dot count from the attached flow, falling back to three dots
 * before one is attached. With a positive fade delay, each redraw-triggering update starts or
 * resets a FadeTimer, and the end of an animation hides the view.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.bom2.nmwork.R;

public class CircleFlowIndicator extends View implements Animation.AnimationListener, FlowIndicator {

	/**
	 * dotRadius drives layout and dot centres; strokeRadius and fillRadius are the drawn radii,
	 * which configurePaints may shrink by half an outline width.
	 */
	private float dotRadius = 4f;
	private float strokeRadius = 4f;
	private float fillRadius = 4f;
	/**
	 * Becomes the centre-to-centre distance once a constructor adds two radii: 4 + 2 * 4 = 12 by
	 * default.
	 */
	private float dotSpacing = 4f;
	Animation fadeAnimation;
	/**
	 * Zero or less turns fading off; see startFade.
	 */
	int fadeDelay = 0;
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private ViewFlow viewFlow;
	/**
	 * Last scroll offset and child width reported by the ViewFlow; together they place the active
	 * dot when snapping is off.
	 */
	private int scrollX = 0;
	private int currentIndex = 0;
	private int childWidth = 0;
	public Animation.AnimationListener animationListener = this;
	private boolean autoHide = false;
	/**
	 * Picks the source of the active dot's position: false follows the scroll offset smoothly,
	 * true jumps to the switched position.
	 */
	private boolean snapEnabled = false;
	private FadeTimer refreshTask;

	public CircleFlowIndicator(Context context) {
		super(context);
		dotSpacing += 2 * fillRadius;
		configurePaints(Color.WHITE, Color.WHITE, 1, 0);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		int fillStyle = array.getInt(R.styleable.CircleFlowIndicator_activeType, 1);

		int fillColor = array.getColor(R.styleable.CircleFlowIndicator_activeColor, Color.WHITE);

		int strokeStyle = array.getInt(R.styleable.CircleFlowIndicator_inactiveType, 0);

		int strokeColor = array.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF);

		dotRadius = array.getDimension(R.styleable.CircleFlowIndicator_radius, dotRadius);
		// All three radii start equal; configurePaints may later shrink the outlined ones.
		fillRadius = strokeRadius = dotRadius;
		// For example, a radius of 6px gives a spacing of 4 + 12 = 16px, which leaves a 4px gap
		// between dots.
		dotSpacing += 2 * fillRadius;


		fadeDelay = array.getInt(R.styleable.CircleFlowIndicator_fadeDelay, fadeDelay);

		autoHide = array.getBoolean(R.styleable.CircleFlowIndicator_fadeOut, autoHide);
		// Every attribute is read into a local or field first, since the TypedArray must not be
		// used after recycle.
		array.recycle();

		configurePaints(fillColor, strokeColor, fillStyle, strokeStyle);
	}

	private int measureWidth(int measureSpec) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Without an attached ViewFlow, the width is sized for three dots.
			int count = 3;
			if (viewFlow != null) {
				count = viewFlow.getViewsCount();
			}

			// Adds (count - 1) centre spacings, one diameter and the padding; 5 dots, radius 4,
			// spacing 12 and no padding give 4 * 12 + 8 = 56px.
			result = (int) ((count - 1) * dotSpacing
					+ (getPaddingLeft() + getPaddingRight() + 2 * dotRadius));

			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by
				// measureSpec
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private void startFade() {
		// A timer whose running flag is set is reset rather than replaced; otherwise a new one is
		// created and executed.
		if (fadeDelay>0) {
			if (refreshTask!=null && refreshTask.running) {
				refreshTask.resetTimer();
			} else {
				refreshTask = new FadeTimer(this);
				refreshTask.execute();
			}
		}
	}


	private int measureHeight(int measureSpec) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// An unconstrained height is the diameter plus vertical padding plus one pixel, so radius
		// 4 gives 9px.
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Measure the height
			result = (int) (2 * dotRadius + getPaddingTop() + getPaddingBottom() + 1);
			// Respect AT_MOST value if that was what is called for by
			// measureSpec
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	/**
	 * Each call subtracts from the current radii, so the constructors call it once, after the
	 * radii are set.
	 */
	private void configurePaints(int fillColor, int strokeColor,
			int fillStyle, int strokeStyle) {
		// Stroke paint: 1 means filled, anything else outlined
		switch (strokeStyle) {
		case 1:
			strokePaint.setStyle(Paint.Style.FILL);
			break;

		// Outlines are stroked centred on the path, so the radius shrinks by half the stroke width
		// to keep the outer edge at dotRadius.
		default:
			strokePaint.setStyle(Paint.Style.STROKE);
			// Calculate stroke width
			float strokeWidth = strokePaint.getStrokeWidth();
			// A width of 0 is a hairline; 1/density is used for the radius adjustment only, for
			// example 0.5 at density 2, while the paint keeps its width.
			if (strokeWidth == 0)
				strokeWidth = 1
						/ getResources().getDisplayMetrics().density;
			// Adjust inner radius
			strokeRadius -= strokeWidth / 2;
		}
		strokePaint.setColor(strokeColor);

		// Configure fill paint: 0 means outlined, anything else filled
		switch (fillStyle) {

		// An outlined active dot takes its width from strokePaint, with the same hairline
		// fallback, and shrinks fillRadius by half of it.
		case 0:
			fillPaint.setStyle(Paint.Style.STROKE);
			// Calculate stroke width
			float strokeWidth = strokePaint.getStrokeWidth();
			if (strokeWidth == 0)
				strokeWidth = 1
						/ getResources().getDisplayMetrics().density;
			// Adjust inner radius
			fillRadius -= strokeWidth / 2;
			break;
		default:
			fillPaint.setStyle(Paint.Style.FILL);
		}
		fillPaint.setColor(fillColor);
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		// The offset is recorded even when snapping, but the view redraws only in free-scroll
		// mode.
		scrollX = h;
		childWidth = viewFlow.getChildWidth();
		if (!snapEnabled) {
			setVisibility(VISIBLE);
			startFade();
			invalidate();
		}
	}

	@Override
	public void onSwitched(View view, int position) {
		// The position is recorded in either mode, but the view redraws only when snapping.
		currentIndex = position;
		if (snapEnabled) {
			setVisibility(VISIBLE);
			startFade();
			invalidate();
		}
	}

	/**
	 * Implementation of {@link Animation.AnimationListener}
	 */

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also frees the indicator's layout space until the next update sets it VISIBLE
		// again.
		setVisibility(GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int count = 3;
		if (viewFlow != null) {
			count = viewFlow.getViewsCount();
		}
		final int paddingLeft = getPaddingLeft();
		float r = dotRadius;

		// Draw stroked circles
		for (int iLoop = 0; iLoop < count; iLoop++) {
			// Dot i is centred at paddingLeft + r + i * dotSpacing, so the default sizes without
			// padding give 4, 16, 28.
			float cx = r + (iLoop * dotSpacing);
			float cy = r;
			canvas.drawCircle(paddingLeft + cx + 0.0f, getPaddingTop() + cy,
					strokeRadius, strokePaint);
		}

		// Draw the filled circle according to the current scroll
		float cx = snapEnabled ? currentIndex * dotSpacing
				: (childWidth == 0 ? 0 : scrollX * dotSpacing / childWidth);

		// In free mode the offset is scaled from page widths to dot spacing: scrollX 720,
		// childWidth 360 and spacing 12 give 24, the third dot. A zero width keeps the dot on the
		// first position instead of dividing by zero.
		canvas.drawCircle(cx + (paddingLeft + r) + 0.0f, getPaddingTop() + r,
				fillRadius, fillPaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	public void setFillColor(final int argb) {
		fillPaint.setColor(argb);
		invalidate();
	}

	public void setStrokeColor(final int argb) {
		strokePaint.setColor(argb);
		invalidate();
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		// The fade starts before the field is set; view must be non-null because its child width
		// is read at once.
		startFade();
		viewFlow = view;
		childWidth = viewFlow.getChildWidth();
		invalidate();
	}

}
