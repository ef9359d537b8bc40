/*
 * Shows a camera preview and sizes itself to the preview's aspect ratio. The surface callbacks
 * drive the CameraProxy in lifecycle order: creation opens the camera, each change reads the
 * preview size, stores it as the aspect ratio and starts the preview on the holder, and
 * destruction releases the camera. setAspectSize writes the aspect fields and requests layout, so
 * onMeasure fits the view inside its spec at that ratio. A single pointer triggers tap-to-focus,
 * and a two-finger pinch zooms by comparing successive finger distances kept in spacing.
 */
package com.velvezo.viewfree.widget.camera;

import app.camera.CameraProxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class CameraSurfaceView extends SurfaceView {
    public CameraProxy cameraProxy;
    /**
     * Zero in either aspect field means no ratio is known yet, and onMeasure then fills the whole
     * spec.
     */
    public int aspectWidth; // 宽高比
    public int aspectHeight;

    /**
     * Distance between the first two pointers at the last pinch event, used as the baseline for
     * the next move.
     */
    public float spacing;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    @SuppressLint("NewApi")
    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        aspectWidth = aspectHeight = 0;
        initView(context);
    }

    private void initView(Context context) {
        getHolder().addCallback(surfaceCallback);
        // The context must be an Activity, or this cast throws ClassCastException.
        cameraProxy = new CameraProxy((Activity) context);
    }

    /**
     * Zero is accepted and switches onMeasure back to filling the spec.
     */
    private void setAspectSize(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        aspectWidth = width;
        aspectHeight = height;
        requestLayout();
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        if (aspectWidth == 0 || aspectHeight == 0) {
            setMeasuredDimension(specWidth, specHeight);
        } else {
            // The view fits inside the spec. With a 1080x1920 spec and aspect 3:4, 1920*3/4 = 1440
            // > 1080, so it is width-bound at 1080x1440. Integer division truncates.
            if (specWidth < specHeight * aspectWidth / aspectHeight) {
                setMeasuredDimension(specWidth, specWidth * aspectHeight / aspectWidth);
            } else {
                setMeasuredDimension(specHeight * aspectWidth / aspectHeight, specHeight);
            }
        }
    }

    /**
     * camera surfaceView 回调
     */
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            cameraProxy.openCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            int previewWidth = cameraProxy.getPreviewWidth();
            int previewHeight = cameraProxy.getPreviewHeight();
            // A landscape surface takes the preview size as is, and a portrait one swaps it. For
            // example, a 1280x720 preview on a portrait surface gives aspect 720:1280.
            if (width > height) {
                setAspectSize(previewWidth, previewHeight);
            } else {
                setAspectSize(previewHeight, previewWidth);
            }
            // The preview starts only after the aspect is set, so the layout request is queued
            // before frames arrive.
            cameraProxy.startPreviewDisplay(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            cameraProxy.releaseCamera();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every single-pointer event, including moves and lifts, asks the proxy to focus at that
        // point. Returning true keeps the event stream coming.
        if (event.getPointerCount() == 1) {
            cameraProxy.focusOnTouch((int) event.getX(), (int) event.getY(), getWidth(), getHeight());
            return true;
        } else {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The second finger landing sets the baseline distance.
                    spacing = spacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float s = spacing(event);
                    // Each move steps the zoom by one call in the direction the distance changed.
                    // An equal distance leaves zoom unchanged.
                    if (s > spacing) {
                        cameraProxy.handleZoom(true);
                    } else if (s < spacing) {
                        cameraProxy.handleZoom(false);
                    }
                    spacing = s;
                    break;
            }
        }
        // Multi-pointer events also reach the default handling after the pinch logic.
        return super.onTouchEvent(event);
    }

    /**
     * 两个点之间的距离
     */
    public static float spacing(MotionEvent event) {
        // Reads pointer indexes 0 and 1, so callers must have at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
