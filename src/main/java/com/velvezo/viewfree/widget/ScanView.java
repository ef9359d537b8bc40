/*
 * Draws a radar display: three rings and a crosshair around the view center and, while scanning, a
 * half-disc sector that turns about that center. startScan sets mScanning and starts a ScanThread,
 * which posts a runnable to the UI thread about every 5 ms. Each runnable adds one degree to the
 * angle, rebuilds the rotation matrix and invalidates, and onDraw applies that matrix before
 * drawing the sector. stopScan clears the flag, which ends the thread's loop and leaves the sector
 * out of later draws. onSizeChanged supplies the size, arc bounds and gradient shaders that
 * drawing reads.
 */
package com.velvezo.viewfree.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.velvezo.viewfree.R;

/**
 * @Description: 扫描界面
 */
public class ScanView extends View {

    /**
     * mCirclePaint draws the rings and the fixed crosshair, the two sweep paints fill and outline
     * the turning sector, and mCrosshairPaint draws its radius line.
     */
    public Paint mCirclePaint, mSweepPaint, mSweepStrokePaint, mCrosshairPaint;

    public RectF mRect;

    /**
     * Copied from getWidth and getHeight in onSizeChanged, and zero until then.
     */
    public float mWidth, mHeight;

    /**
     * Angle in degrees, raised by one per posted frame; neither startScan nor stopScan resets it.
     */
    public int mRotation = 0;

    /**
     * A new matrix is built for each frame, rotating about the view center.
     */
    public Matrix mRotationMatrix;

    /**
     * Read both by the background loop and by onDraw, so clearing it stops the thread and hides
     * the sector.
     */
    public boolean mScanning = false;

    public ScanThread mScanThread;

    public ScanView(Context context) {
        super(context);
        initPaints();
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        mCirclePaint = new Paint();
        mCirclePaint.setStrokeWidth(2);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(getResources().getColor(R.color.colorFFFF));

        mSweepPaint = new Paint();
        mSweepPaint.setStyle(Paint.Style.FILL);
        mSweepPaint.setAntiAlias(true);

        mSweepStrokePaint = new Paint();
        mSweepStrokePaint.setStrokeWidth(4);
        mSweepStrokePaint.setStyle(Paint.Style.STROKE);
        mSweepStrokePaint.setAntiAlias(true);
        mSweepStrokePaint.setColor(getResources().getColor(R.color.colorFFFF));

        mCrosshairPaint = new Paint();
        mCrosshairPaint.setStrokeWidth(4);
        mCrosshairPaint.setStyle(Paint.Style.STROKE);
        mCrosshairPaint.setAntiAlias(true);
        mCrosshairPaint.setColor(getResources().getColor(R.color.colorFFFF));
    }

    /**
     * Each call starts a new ScanThread, which runs until mScanning is cleared.
     */
    public void startScan() {
        mScanning = true;
        mScanThread = new ScanThread(this);
        mScanThread.start();
    }

    public void stopScan() {
        mScanning = false;
        // Forces a redraw without the sector; the thread exits at its next loop check.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("ScanView", "onDraw()");
        drawCircles(canvas);
        drawCrosshair(canvas);
        // The matrix is concatenated only after the rings and crosshair are drawn, so only the
        // sector and its radius line turn.
        if(mScanning) {
            canvas.concat(mRotationMatrix);
            drawScanArcs(canvas);
        }
    }

    private void drawCircles(Canvas canvas) {
        // Radii are a sixth, a third and a half of the padded width: a 600 px view with no padding
        // gives rings of 100, 200 and 300 px.
        canvas.drawCircle(mWidth/2, mHeight/2, (mWidth-getPaddingLeft()-getPaddingRight())/6, mCirclePaint);
        canvas.drawCircle(mWidth/2, mHeight/2, (mWidth-getPaddingLeft()-getPaddingRight())/3, mCirclePaint);
        canvas.drawCircle(mWidth/2, mHeight/2, (mWidth-getPaddingLeft()-getPaddingRight())/2, mCirclePaint);
    }

    private void drawCrosshair(Canvas canvas) {
        canvas.drawLine(getPaddingLeft(), mHeight/2, mWidth-getPaddingRight(), mHeight/2, mCirclePaint);  // x-axis
        canvas.drawLine(mWidth/2, getPaddingTop(), mWidth/2, mHeight-getPaddingBottom(), mCirclePaint); // y-axis
    }

    private void drawScanArcs(Canvas canvas) {
        // With useCenter true this fills a wedge from 0 to 180 degrees; the second call strokes
        // only its arc.
        canvas.drawArc(mRect, 0, 180, true, mSweepPaint);
        canvas.drawArc(mRect, 0, 180, false, mSweepStrokePaint);
        // Draws the radius along the sector's 180-degree edge, which rotates with the sector.
        canvas.drawLine(getPaddingLeft()-2, mHeight/2, mWidth/2, mHeight/2, mCrosshairPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        mWidth = getWidth();
        mHeight = getHeight();
        // The arc uses the padded box, so it is elliptical if that box is not square, while the
        // rings are sized from the width alone.
        mRect = new RectF(getPaddingLeft(), getPaddingTop(), mWidth-getPaddingRight(), mHeight-getPaddingBottom());
        // Colour 0 is fully transparent, so the fill stays clear until 80% of the sweep and then
        // ramps to the resource colour; the stroke shader ramps over the full circle.
        SweepGradient shader = new SweepGradient(mWidth/2, mHeight/2, new int[]{0, getResources().getColor(R.color.colorFFFF)}, new float[]{0.8f, 1f});
        mSweepPaint.setShader(shader);
        SweepGradient shader2 = new SweepGradient(mWidth / 2, mHeight / 2, 0, getResources().getColor(R.color.colorFFFF));
        mSweepStrokePaint.setShader(shader2);

        Log.i("dev", String.format("width:%s, height:%s", mWidth, mHeight));
    }

    public class ScanThread extends Thread {
        public ScanView mView;
        public ScanThread(ScanView view) {
            mView = view;
        }

        @Override
        public void run() {
            Log.i("ScanView", "run()");
            // At one degree per 5 ms the sector turns about 200 degrees a second, a full turn in
            // about 1.8 s, if the UI thread keeps pace.
            while(mScanning) {
                // The matrix and invalidate are handled inside a posted runnable because view
                // state belongs to the UI thread.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRotation += 1;
                        mRotationMatrix = new Matrix();
                        mRotationMatrix.preRotate(mRotation, mWidth / 2, mHeight / 2);
                        mView.invalidate();
                    }
                });
                try {
                    sleep(5);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop keeps running while mScanning is true.
                    e.printStackTrace();
                }
            }
        }
    }
}
