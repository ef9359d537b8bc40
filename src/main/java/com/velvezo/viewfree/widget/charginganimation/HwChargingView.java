/*
 * Draws a charging animation: a centered percentage text plus ring segments, rising bubbles and an
 * arc shape from three helper drawers. The drawers need measured width and height, so a one-shot
 * global layout listener builds them, and they stay null until then, which is why every use checks
 * for null. refreshTask reposts itself every 16 ms to spawn and update particles, update the ring
 * and invalidate, and the stopped flag ends that chain. Detaching sets the flag and reattaching
 * restarts the chain. updateCharge stores the new charge, remeasures the text, and pushes a color
 * chosen by percent threshold to every drawer through setLevel.
 */
package com.velvezo.viewfree.widget.charginganimation;

import app.shared.utils.CommonHelpers;
import app.ui.circular.AngleMath;
import app.ui.circular.BubbleController;
import app.ui.circular.BubbleShape;
import app.ui.circular.CircularSegments;
import app.util.ScreenUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自定义充电动画控件
 * 结合了气泡粒子雨弧线圈 等等控件
 */
public class HwChargingView extends View {
    public String tag = "HwChargingView";
    /**
     * 是否完结
     */
    public boolean stopped = false;
    /**
     * 背景颜色
     */
    public int backgroundColor = Color.parseColor("#ffffff");
    /**
     * x坐标
     */
    public float centerX;
    /**
     * y坐标
     */
    public float centerY;
    /**
     * 百分比
     */
    public int percent = 0;
    /**
     * 矩形
     */
    public Rect textBounds = new Rect();
    /**
     * 画笔
     */
    public Paint paint = new Paint();
    /**
     * 文本画笔
     */
    public TextPaint textPaint = new TextPaint();
    /**
     * 类型
     */
    public int level;
    /**
     * 颜色
     */
    public int[] levelColors = new int[]{
            Color.parseColor("#cb1c0e"),
            Color.parseColor("#f58a13"),
            Color.parseColor("#1dcc8b")
    };
    /**
     * 随机
     */
    public Random random = new Random();
    /**
     * 弧线圈
     */
    public CircularSegments ringDrawer;
    /**
     * 粒子雨
     */
    public BubbleController particleDrawer;
    /**
     * 波浪线
     */
    public BubbleShape waveDrawer;
    /**
     * 粒子计数
     */
    public int particleCount = 50;
    /**
     * 粒子发生率
     */
    public float sparkRate = 0.045f;
    /**
     * 粒子大小
     */
    public float sparkSize = 0.2f;
    /**
     * 进度
     */
    public float progress = 1.5f;
    /**
     * 环宽度
     */
    public float ringWidth = 15f;
    /**
     * 线宽
     */
    public float lineWidth = 12;
    /**
     * 波浪高度
     */
    public float waveHeight = 8;
    /**
     * 波浪次数
     */
    public int waveCount = 6;
    /**
     * 波长
     */
    public float waveLength = 45;
    /**
     * 透明因数
     */
    public float alphaFactor = 0.3f;
    /**
     * 气泡大小
     */
    public float bubbleSize = 40f;
    /**
     * 超部分
     */
    public float sweepRatio = 0.25f;
    /**
     * 描边宽度
     */
    public float strokeWidth = 2;
    /**
     * 点半径
     */
    public float dotRadius = 10;
    /**
     * 收缩率
     */
    public float shrinkRate = 0.5f;
    /**
     * 淡化率
     */
    public float fadeRate = 0.1f;
    /**
     * 粒子速度
     */
    public float particleSpeed = 2f;
    /**
     * 粒子大小
     */
    public float particleSize = 5f;
    /**
     * 最大数量
     */
    public int maxLevel = 10;
    /**
     * 线程池
     */
    public Executor executor;
    /**
     * UI线程
     */
    public Handler handler = new Handler();
    /**
     * 刷新任务
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting is what ends the chain.
            if (stopped) {
                return;
            }
            if (particleDrawer != null) {
                particleDrawer.spawn();
                particleDrawer.update();
            }
            if (ringDrawer != null) {
                ringDrawer.update();
            }
            // postInvalidate is used because the first run happens on a pool thread, not the UI
            // thread.
            postInvalidate();
            // 16 ms gives roughly 60 updates per second. Later runs go to the handler's looper,
            // which is the thread that constructed the view.
            handler.postDelayed(this, 16);
        }
    };

    public HwChargingView(Context context) {
        this(context, null);
    }

    public HwChargingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {

        setKeepScreenOn(true);
        // Only these six fields are converted from dp to pixels, once. ringWidth, the speeds and
        // the rates stay raw numbers.
        bubbleSize = ScreenUtils.dpToPx(context,bubbleSize);
        waveLength = ScreenUtils.dpToPx(context,waveLength);
        waveHeight = ScreenUtils.dpToPx(context,waveHeight);
        lineWidth = ScreenUtils.dpToPx(context,lineWidth);
        strokeWidth = ScreenUtils.dpToPx(context,strokeWidth);
        dotRadius = ScreenUtils.dpToPx(context,dotRadius);

        // With sweepRatio 0.25 the sweep is 90° and the start is -45 - 90 = -135, so the arc spans
        // -135° to -45°, centered on -90°.
        final float sweepAngle = 360 * sweepRatio;
        final float startAngle = -sweepAngle / 2 - 90;
        // Half the sweep in radians: 45° gives about 0.785.
        final double halfSweepRadians = AngleMath.toRadians(sweepAngle/2);
        //布局创建时，顺势创建它们
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = 16)
            @Override
            public void onGlobalLayout() {
                // getWidth() / 2 is integer division before widening, so an odd width loses half a
                // pixel.
                centerX = getWidth() / 2;
                // The pivot is placed past the bottom edge, offset by AngleMath.projectX of
                // bubbleSize and the half sweep.
                centerY = (float) (AngleMath.projectX(bubbleSize,halfSweepRadians) + getHeight());
                waveDrawer = new BubbleShape.ShapeBuilder()
                        .setColor(level)
                        .setLineSmoothness(alphaFactor)
                        .build();
                waveDrawer.updateShape(centerX, centerY, bubbleSize, startAngle, sweepAngle);

                ringDrawer = new CircularSegments.SegmentsBuilder()
                        .setColor(level)
                        .setLineSmoothness(alphaFactor)
                        .setRandom(random)
                        .setSegmentCount(particleCount)
                        .setBulgeSpeed(sparkRate)
                        .setBurstRatio(sparkSize)
                        .setRotationStep(progress)
                        .setMaxOffset(ringWidth)
                        .setSweepAngle(lineWidth)
                        .setGap(waveHeight)
                        .setMinGap(waveCount)
                        .setCenterX(getWidth() / 2)
                        .setCenterY(getHeight() / 2)
                        .setArcRadius(waveLength)
                        .build();
                ringDrawer.buildSegments();

                particleDrawer = new BubbleController.ControllerBuilder()
                        .setColor(level)
                        .setRandom(random)
                        .setLineSmoothness(alphaFactor)
                        .setMinRadius(strokeWidth)
                        .setMaxRadius(dotRadius)
                        .setShrinkFactor(shrinkRate)
                        .setWobbleAmount(fadeRate)
                        .setMinSpeedY(particleSpeed)
                        .setMaxSpeedY(particleSize)
                        .setMaxBubbles(maxLevel)
                        .setCenterX(getWidth() / 2)
                        .setCenterY(getHeight() / 2)
                        .setArcRadius(waveLength)
                        .setPivotX(centerX)
                        .setPivotY(centerY)
                        .setCornerOffset(bubbleSize)
                        .build();
                // Removing the listener means the drawers are built once. Later resizes keep the
                // positions from the first layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        //设置画笔
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        //文本画笔
        textPaint.setColor(Color.BLUE);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenUtils.spToPx(context,20));
        textPaint.setStrokeWidth(3f);

        // Measures "0%" up front so drawPercent can center text before any charge update.
        textPaint.getTextBounds(CommonHelpers.appendAndBuild(new StringBuilder(), percent, "%"), 0, (percent + "%").length(), textBounds);

        // Only the refresh task is submitted. The pool allows 3 to 5 threads, idle extras end
        // after 15 s, and at most 8 tasks wait in the queue. It is shut down at once, so its
        // thread ends after that first run.
        executor = new ThreadPoolExecutor(3, 5, 15, TimeUnit.SECONDS,new LinkedBlockingDeque<Runnable>(8));
        executor.execute(refreshTask);
        ((ThreadPoolExecutor) executor).shutdown();
    }


    /**
     * 设置类型
     */
    private void setLevel(int status) {
        // An unchanged color skips the drawer updates.
        if (status == level) {
            return;
        }
        level = status;
        if (ringDrawer != null) {
            ringDrawer.setColor(status);
        }
        if (particleDrawer != null) {
            particleDrawer.setColor(status);
        }
        if (waveDrawer != null) {
            waveDrawer.setColor(status);
        }
    }


    /**
     * 画百分比文本
     */
    private void drawPercent(Canvas canvas) {
        // Centers the text box, with the baseline half a text height below center. For a 1080 px
        // width and 100 px text, rx = 540 - 50 = 490.
        float rx = getWidth() / 2 - textBounds.width() / 2;
        float ry = getHeight() / 2 + textBounds.height() / 2;
        canvas.drawText(CommonHelpers.appendAndBuild(new StringBuilder(), percent, "%"), rx, ry, textPaint);
    }

    /**
     * progress and maxLevel are read only by the builders in onGlobalLayout, so values set after
     * the first layout change only these fields.
     */
    public void updateCharge(int percent, float progress, int max) {
        this.progress = progress;
        this.percent = percent;
        maxLevel = max;
        textPaint.getTextBounds(CommonHelpers.appendAndBuild(new StringBuilder(), percent, "%"), 0, (percent + "%").length(), textBounds);
        // Thresholds are inclusive: 10 picks index 0, 15 picks index 1, and 21 or more picks index
        // 2.
        if (percent <= 10) {
            setLevel(levelColors[0]);
        } else if (percent <= 20) {
            setLevel(levelColors[1]);
        } else {
            setLevel(levelColors[2]);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the refresh chain has ended or will end at its next run, so it is
        // started afresh; the first attach keeps the chain the constructor started.
        if (stopped) {
            handler.removeCallbacks(refreshTask);
            handler.post(refreshTask);
        }
        stopped = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The queued run still fires once, sees the flag and stops without reposting.
        stopped = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order puts the text at the bottom, then the ring, the particles, and the arc shape
        // on top.
        drawPercent(canvas);
        if (ringDrawer != null) {
            ringDrawer.draw(canvas, paint);
        }
        if (particleDrawer != null) {
            particleDrawer.draw(canvas, paint);
        }
        if (waveDrawer != null) {
            waveDrawer.draw(canvas, paint);
        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // backgroundColor is reapplied on every foreground pass, so a change to the field shows at
        // the next draw.
        setBackgroundColor(backgroundColor);
    }

    /**
     * true halts the refresh chain like a detach. false does not restart it; only
     * onAttachedToWindow reposts the task.
     */
    public void setStop(boolean c) {
        stopped = c;
    }
}
