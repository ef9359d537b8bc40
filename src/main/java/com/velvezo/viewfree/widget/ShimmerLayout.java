/*
 * Draws a translucent circle over the layout's children that grows from the center while it fades,
 * repeating until stopped. startShimmer waits through a one-shot pre-draw listener if the view has
 * no width yet. Otherwise it computes the center and maximum radius and starts an AnimatorSet of
 * two infinite, linear 900 ms animators: one sets mRadius and invalidates, the other lowers the
 * paint alpha from 128 to 30. dispatchDraw paints the circle after the children whenever mDrawing
 * is set. stopShimmer ends and discards the set, clears mDrawing and schedules a redraw that
 * removes the circle.
 */
package com.velvezo.viewfree.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * @Description: 自定义布局
 */
public class ShimmerLayout extends RelativeLayout {

    /**
     * Current circle radius in pixels, set on each frame by ShimmerRadiusListener.
     */
    public int mRadius = 0;

    public Paint mRipplePaint;
    public boolean mAnimating;
    public AnimatorSet mShimmerAnimation;
    /**
     * Gates the circle in dispatchDraw.
     */
    public boolean mDrawing = false;
    /**
     * Delay in milliseconds before the redraw that clears the circle after stopping.
     */
    public int mRedrawDelay= 50;

    public int mCenterX, mCenterY, mMeasuredWidth, mMeasuredHeight;
    /**
     * Half the larger side plus 20 px: a 400 by 300 layout gives 220.
     */
    public int mMaxRadius;

    public ViewTreeObserver.OnPreDrawListener mPreDrawListener;
    public int mStep;

    public ShimmerLayout(Context context) {
        super(context);
        initPaint();
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Reads the view's size, so it only gives useful values after layout; it also resets the
     * radius to 0 and turns drawing on.
     */
    private void computeDimensions(){
        mCenterX = getWidth() / 2;
        mCenterY = getHeight() / 2;
        mMeasuredWidth = getMeasuredWidth();
        mMeasuredHeight = getMeasuredHeight();
        mMaxRadius = Math.max(mMeasuredWidth, mMeasuredHeight) / 2 + 20;
        mRadius = 0;
        mDrawing = true;
        mStep = mMaxRadius / 20;
    }

    private void initPaint(){
        mRipplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ViewGroups default to willNotDraw; clearing it makes the layout take part in drawing
        // like a plain view.
        setWillNotDraw(false);
        mRipplePaint.setColor(Color.WHITE);
        // 128 of 255 is about half opacity, the same value the alpha animator starts from.
        mRipplePaint.setAlpha(128);
    }

    @SuppressLint("WrongConstant")
    private AnimatorSet getShimmerAnimation() {
        if (mShimmerAnimation != null) {
            return mShimmerAnimation;
        }

        ValueAnimator rippleValueAnimator = ValueAnimator.ofInt(mRadius, mMaxRadius);
        rippleValueAnimator.setDuration(900);
        // RESTART with INFINITE makes each 900 ms cycle jump back to radius 0 and run again.
        rippleValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        rippleValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rippleValueAnimator.setInterpolator(new LinearInterpolator());
        rippleValueAnimator.addUpdateListener(new ShimmerRadiusListener());
        rippleValueAnimator.addListener(new ShimmerResetListener());

        // Runs alongside the radius, so the circle fades as it grows: at 450 ms the radius is
        // about half of mMaxRadius and the alpha is 79.
        ValueAnimator alphaValueAnimator = ValueAnimator.ofInt(128, 30);
        alphaValueAnimator.setDuration(900);
        alphaValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaValueAnimator.setInterpolator(new LinearInterpolator());
        alphaValueAnimator.addUpdateListener(new ShimmerAlphaListener());
        alphaValueAnimator.addListener(new ShimmerRepeatListener());

        mShimmerAnimation = new AnimatorSet();
        mShimmerAnimation.playTogether(rippleValueAnimator, alphaValueAnimator);
        mShimmerAnimation.setDuration(900);
        return mShimmerAnimation;
    }

    /**
     * Start the shimmer animation.
     */
    public void startShimmer() {
        // Guards against starting a second set while one is running.
        if (mAnimating) {
            return;
        }
        // A zero width means there has been no layout yet; the listener calls startShimmer again
        // just before the next draw.
        if (getWidth() == 0) {
            mPreDrawListener = new ShimmerPreDrawListener();
            getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            return;
        }
        // Must come before getShimmerAnimation, which captures mMaxRadius.
        computeDimensions();
        getShimmerAnimation().start();
        mAnimating = true;
    }

    /**
     * Stop the shimmer animation.
     */
    public void stopShimmer() {
        // Drops a deferred start that has not fired yet.
        if (mPreDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }

        // The set is stopped and then discarded, so the next startShimmer builds a fresh one from
        // newly computed dimensions.
        if (mShimmerAnimation != null) {
            mShimmerAnimation.end();
            mShimmerAnimation.removeAllListeners();
            mShimmerAnimation.cancel();
        }
        mShimmerAnimation = null;
        mDrawing = false;
        // The delayed redraw runs dispatchDraw with mDrawing false, which erases the circle.
        postInvalidateDelayed(mRedrawDelay);
        mAnimating = false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the circle lies on top of them.
        super.dispatchDraw(canvas);
        if(!mDrawing){
            return;
        }
        canvas.save();
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mRipplePaint);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    public class ShimmerRadiusListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // ofInt yields Integer values, so the cast unboxes.
            mRadius = (int) animation.getAnimatedValue();
            invalidate();
        }
    }

    public class ShimmerAlphaListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            mRipplePaint.setAlpha(value);
        }
    }

    public class ShimmerResetListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationRepeat(Animator animation) {
            mRadius = 0;
            mDrawing = true;
        }
    }

    public class ShimmerRepeatListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationRepeat(Animator animation) {
            mRipplePaint.setAlpha(128);
        }
    }

    public class ShimmerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        /**
         * Removes itself before calling startShimmer, which adds a new listener if the width is
         * still 0; returning true lets the pending draw go ahead.
         */
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(this);
            startShimmer();
            return true;
        }
    }

    /**
     * setColor also sets the paint's alpha from the colour, until the alpha animator's next update
     * overwrites it.
     */
    public void setRippleColor(int color){
        mRipplePaint.setColor(color);
    }
}
