/*
 * Draws a half-circle gauge: a grey band over the top half, a blue arc covering
 * progress/maxProgress of it, evenly spaced dots along the band, and a triangular needle turning
 * about a pivot near the arc's centre. The constructor reads XML attributes into the public
 * fields, which onDraw, onMeasure and the touch handler all read. Touch input and animateProgress
 * both route new values through setProgress, which only stores the value and redraws. The setters
 * that change the gauge's size also request a new layout.
 */
package com.velvezo.viewfree.widget.driverprogress;

import app.shared.utils.CommonHelpers;
import app.util.ScreenUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvezo.viewfree.R;

/**
 * 半圆仪表盘进度控件，自定义view <br>
 * 
 */
public class DriverProgress extends View {
	public Context context;
	/**
	 * Pixel geometry: the band is panelWidth thick along an arc of radius panelRadius +
	 * panelWidth/4, centred at panelRadius + 0.75*panelWidth on both axes; with 150 and 90 that is
	 * radius 172 about (217.5, 217.5).
	 */
	public int panelRadius = 150;
	public final int defaultPanelRadius = 150;
	public int panelWidth = 90;
	public final int defaultPanelWidth = 90;
	/**
	 * Number of equal slices of the half circle; panelDensity - 1 dots are drawn, one at each
	 * inner slice boundary.
	 */
	public int panelDensity = 10;
	public final int defaultPanelDensity = 10;
	/**
	 * Used as the radius of each dot and to raise the needle pivot slightly; filled from the
	 * dp_pointRadius attribute.
	 */
	public int strokeWidth = 3;
	public final int defaultStrokeWidth = 3;
	/**
	 * Only the ratio progress/maxProgress is drawn, as both the arc sweep and the needle angle.
	 */
	public float progress = 50;
	public final int defaultProgress = 50;
	public float maxProgress = 100f;
	public final int defaultMaxProgress = 100;
	public Paint paint;
	public int indicatorRadius = 10;
	public final int defaultIndicatorRadius = 10;
	/**
	 * Read only in the constructor, so changing it later neither adds nor removes the touch
	 * listener.
	 */
	public boolean touchEnabled = true;
	public final boolean defaultTouchEnabled = true;

	public interface OnFinishListener {
		void onFinish();
	}

	public DriverProgress(Context context) {
		this(context, null);
	}

	public DriverProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DriverProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		paint = new Paint();
		// Attributes must be read before touchEnabled is tested, otherwise the XML value would be
		// ignored.
		readAttributes(attrs, defStyle);

		if (touchEnabled) {
			setupTouchListener();
		}
	}

	private void setupTouchListener() {
		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The same pivot point onDraw uses for the needle, so touch angles are measured
				// from where the needle turns.
				float circleX = panelRadius + (panelWidth * 0.75f);
				float circleY = panelRadius + (panelWidth * 0.75f) - strokeWidth;
				float x = event.getX();
				float y = circleY - event.getY();
				// Height above the pivot as a fraction of the band's outer radius panelRadius +
				// panelWidth, used as the sine of the touch angle.
				float cal = y / (panelWidth + panelRadius);
				float current;
				// asin only gives 0..π/2, so each half is mapped separately: the left half runs
				// 0..maxProgress/2 and the right half mirrors it up to maxProgress. With cal 0.5
				// on the left, progress is 1/6 of maxProgress.
				if (x < circleX) {
					current = (float) ((float) Math.asin(cal) / Math.PI * maxProgress);
				} else {
					current = (float) (maxProgress - (float) Math.asin(cal) / Math.PI * maxProgress);
				}
				setProgress(current);
				// Returning true consumes the down event, so move events keep arriving and the
				// needle follows a drag.
				return true;
			}
		});
	}

	private void readAttributes(AttributeSet attrs, int defStyle) {
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DriverProgress, defStyle, 0);
		// Only attributes actually set in XML or the style are listed, so unset ones keep their
		// field initialisers.
		int N = attributes.getIndexCount();

		// attr values are indices into R.styleable.DriverProgress
		for (int i = 0; i < N; ++i) {
			int attr = attributes.getIndex(i);

			if (attr == R.styleable.DriverProgress_dp_ringRadius) {
				panelRadius = attributes.getDimensionPixelSize(attr, ScreenUtils.dpToPx(getContext(), defaultPanelRadius));
			} else if (attr == R.styleable.DriverProgress_dp_ringWidth) {
				panelWidth = attributes.getDimensionPixelSize(attr, ScreenUtils.dpToPx(getContext(), defaultPanelWidth));
			} else if (attr == R.styleable.DriverProgress_dp_lineDensity) {
				panelDensity = attributes.getInt(attr, defaultPanelDensity);
			} else if (attr == R.styleable.DriverProgress_dp_pointRadius) {
				strokeWidth = attributes.getDimensionPixelSize(attr, ScreenUtils.dpToPx(getContext(), defaultStrokeWidth));
			} else if (attr == R.styleable.DriverProgress_dp_progress) {
				progress = attributes.getInt(attr, defaultProgress);
			} else if (attr == R.styleable.DriverProgress_dp_maxProgress) {
				maxProgress = attributes.getInt(attr, defaultMaxProgress);
			} else if (attr == R.styleable.DriverProgress_dp_indicatorRadius) {
				indicatorRadius = attributes.getDimensionPixelOffset(attr, ScreenUtils.dpToPx(getContext(), defaultIndicatorRadius));
			} else if (attr == R.styleable.DriverProgress_dp_touchEnabled) {
				touchEnabled = attributes.getBoolean(attr, defaultTouchEnabled);
			}
		}

		// The TypedArray must be recycled after the last read.
		attributes.recycle();
	}

	/**
	 * strokeWidth, maxProgress and touchEnabled are left as they are; the restored values are raw
	 * pixel counts.
	 */
	public void reset() {
		progress = defaultProgress;
		panelWidth = defaultPanelWidth;
		indicatorRadius = defaultIndicatorRadius;
		panelDensity = defaultPanelDensity;
		panelRadius = defaultPanelRadius;
		invalidate();
	}

	@TargetApi(11)
	public void animateProgress(final TextView textView, final OnFinishListener onFinishListener) {
		// Runs from 0 up to the current progress, so the final frame leaves progress where it
		// started; with progress 0 nothing moves.
		ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
		animator.setDuration(3000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float val = (Float) animation.getAnimatedValue();
				// The text shows the truncated value of each frame, e.g. 49.8 shows as 49.
				textView.setText(String.valueOf((int) val));
				setProgress(val);
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// ValueAnimator also calls onAnimationEnd after cancel(), so the listener fires on
				// cancellation too.
				onFinishListener.onFinish();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		// The overshoot lets the needle swing past the target and settle back within the 3000 ms.
		animator.setInterpolator(new OvershootInterpolator());
		animator.start();
	}

	@Override
	public void onDraw(Canvas canvas) {
		paint.setColor(ContextCompat.getColor(context, R.color.panel_bottom_white));
		paint.setAntiAlias(true);

		// draw panel arc
		paint.setStyle(Paint.Style.STROKE);
		// The stroke is centred on the oval's edge, so insetting by panelWidth/2 puts the band's
		// outer edge at the view's top and left.
		RectF rect = new RectF(panelWidth / 2, panelWidth / 2, panelRadius * 2 + panelWidth, panelRadius * 2 + panelWidth);
		paint.setStrokeWidth(panelWidth);
		// Canvas angles run clockwise from three o'clock, so 180 to 360 is the upper half from
		// left to right.
		canvas.drawArc(rect, 180, 180, false, paint);
		paint.setColor(ContextCompat.getColor(context, R.color.panel_progress_blue));
		// Truncated to whole degrees: 50 of 100 gives 90, ending at the top.
		int sweep = (int) (progress / maxProgress * 180);
		canvas.drawArc(rect, 180, sweep, false, paint);
		paint.setColor(ContextCompat.getColor(context, R.color.white));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeWidth);

		float startY = panelRadius + panelWidth * 0.75f - strokeWidth;
		float startX = panelRadius + panelWidth / 4;
		// Integer degrees per slice; with density 10 the step is 18 and dots sit at 18, 36 … 162.
		// A density such as 7 gives step 25, leaving a wider last gap.
		int size = 180 / panelDensity;
		float[] xpoint = new float[panelDensity];
		float[] ypoint = new float[panelDensity];
		// Starting at 1 skips the 0° end, and stopping before panelDensity skips 180°, so no dot
		// lands on either end of the band. Index 0 of the arrays is never written.
		for (int i = 1; i < panelDensity; i++) {
			// startX equals the arc radius, so each dot lies on the middle line of the band.
			xpoint[i] = (float) (startX * (1 - Math.cos((i * size * Math.PI) / 180)) + panelWidth / 2);
			ypoint[i] = (float) (startY - startX * Math.sin((i * size * Math.PI) / 180) + strokeWidth);
			canvas.drawCircle(xpoint[i], ypoint[i], strokeWidth, paint);
		}

		paint.setColor(ContextCompat.getColor(context, R.color.panel_indicator_color));
		float circleX = panelRadius + (panelWidth * 0.75f);
		float circleY = panelRadius + (panelWidth * 0.75f) - strokeWidth;
		canvas.drawCircle(circleX, circleY, indicatorRadius, paint);

		// 0 points left, π/2 up and π right, matching the arc's direction.
		float angle = (float) (progress / maxProgress * Math.PI);
		// The tip lies four indicator radii from the pivot along the needle direction.
		float p1X = (float) (circleX - indicatorRadius * 4 * Math.cos(angle));
		float p1Y = (float) (circleY - indicatorRadius * 4 * Math.sin(angle));
		Path path = new Path();
		// The triangle's base crosses the pivot at right angles to the needle, one indicator
		// radius to each side.
		path.moveTo((float) (circleX - indicatorRadius * Math.sin(angle)), (float) (circleY + indicatorRadius * Math.cos(angle)));
		path.lineTo((float) CommonHelpers.sineScaleOffset(angle, indicatorRadius, circleX), (float) (circleY - indicatorRadius * Math.cos(angle)));
		path.lineTo(p1X, p1Y);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(ContextCompat.getColor(context, R.color.white));
		// Integer division; an indicatorRadius of 10 gives a 3-pixel cap.
		canvas.drawCircle(circleX, circleY, indicatorRadius / 3, paint);
		super.onDraw(canvas);

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			// With no exact width given, 2*panelRadius + 1.5*panelWidth is exactly the band's
			// outer diameter.
			width = (int) (getPaddingLeft() + (2 * panelRadius) + (1.5f * panelWidth) + getPaddingRight());
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			// Covers from the band's top edge down to a quarter of panelWidth below the arc
			// centre.
			height = getPaddingTop() + panelRadius + panelWidth + getPaddingBottom();
		}
		setMeasuredDimension(width, height);
	}

	public void setPanelRadius(int panelRadius) {
		this.panelRadius = panelRadius;
		// The measured size depends on the radius, so the view is measured again.
		requestLayout();
		invalidate();
	}

	public void setPanelWidth(int panelWidth) {
		this.panelWidth = panelWidth;
		requestLayout();
		invalidate();
	}

	public void setPanelDensity(int panelDensity) {
		// Non-positive values are ignored, which keeps the 180 / panelDensity in onDraw from
		// dividing by zero.
		if (panelDensity > 0) {
			this.panelDensity = panelDensity;
			invalidate();
		}
	}

	public void setProgress(float progress) {
		// The value is stored as given, with no clamping to 0..maxProgress.
		this.progress = progress;
		invalidate();
	}

	public void setIndicatorRadius(int indicatorRadius) {
		this.indicatorRadius = indicatorRadius;
		invalidate();
	}
}
