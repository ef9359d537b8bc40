/*
 * Draws one bulging, rotating arc of the ring. setGeometry must run first: it fixes the center,
 * radius and mid-sweep angle, builds basePath through three arc points and fills the ends of
 * curvePoints. Each frame rebuildPath copies basePath into drawPath and appends a second curve
 * through a moving bulge point, advanceValue steps the alpha counter, and draw advances the
 * rotation and paints drawPath turned about the center. The alpha counter reaches the color only
 * when setColor is called.
 */
package app.ui.circular;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * Single animated ring segment with expansion/contraction and color fade.
 */
public class CircularSegment {
    public PointF[] points;
    /**
     * Slot 0 holds the arc's end, slot 1 the bulge point and slot 2 the arc's start, so the second
     * curve runs back along the arc.
     */
    public PointF[] curvePoints;
    /**
     * Built once from points by setGeometry and copied into drawPath at the start of each
     * rebuildPath.
     */
    public Path basePath;
    public Path drawPath;
    public int centerX;
    public int centerY;
    public int startValue;
    public int endValue;
    public float maxBulge;
    public float maxOffset;
    public float bulge;
    public double midAngle;
    public String name = "CircularSeg";
    public float smoothness;
    public boolean growing;
    public float rotationStep;
    public float bulgeSpeed;
    /**
     * Current alpha, starting at startValue; advanceValue moves it and setColor applies it.
     */
    public int value;
    public float minAngle;
    public float maxAngle;
    public float offset;
    public float rotation;
    public float arcRadius;
    public int targetRotation;
    public boolean expanding;
    public boolean reversed;
    public int step;
    public int color;

    /**
     * burstRatio below 1 keeps minAngle positive when rotationStep is positive. For example,
     * rotationStep 2 and burstRatio 0.5 give minAngle 1 and maxAngle 3.
     */
    public CircularSegment(SegmentBuilder builder) {
        if (SegmentBuilder.getBurstRatio(builder) >= 1)
            throw new IllegalArgumentException("radio_dVal >= 1");

        this.points = new PointF[3];
        this.curvePoints = new PointF[3];
        this.step = SegmentBuilder.getAlphaStep(builder);
        this.startValue = SegmentBuilder.getMinAlpha(builder);
        this.value = startValue;
        this.endValue = SegmentBuilder.getMaxAlpha(builder);
        this.bulgeSpeed = SegmentBuilder.getBulgeSpeed(builder);
        this.rotationStep = SegmentBuilder.getRotationStep(builder);
        this.maxBulge = SegmentBuilder.getMaxBulge(builder);
        this.maxOffset = SegmentBuilder.getMaxOffset(builder);
        this.smoothness = builder.lineSmoothness;

        // The initial alpha is startValue, which is the builder's minAlpha.
        this.color = CircularPaths.withAlpha(value, builder.color);
        this.targetRotation = SegmentBuilder.getTargetRotation(builder);

        this.minAngle = rotationStep * (1 - SegmentBuilder.getBurstRatio(builder));
        this.maxAngle = rotationStep * (SegmentBuilder.getBurstRatio(builder) + 1);

        this.basePath = new Path();
        this.drawPath = new Path();
    }

    /**
     * Collects per-segment settings through chained setters; color and lineSmoothness come through
     * the shared base builder, and the constructor reads the rest through the static getters.
     */
    public static class SegmentBuilder extends BaseBuilder<SegmentBuilder> {
        public int alphaStep;
        public int maxAlpha;
        public float maxOffset;
        public float maxBulge;
        public int minAlpha;
        public float bulgeSpeed;
        public float burstRatio;
        public int targetRotation;
        public float rotationStep;

        public SegmentBuilder() {}

        public SegmentBuilder setAlphaStep(int val) {
            this.alphaStep = val;
            return this;
        }

        public SegmentBuilder setMaxAlpha(int val) {
            this.maxAlpha = val;
            return this;
        }

        public SegmentBuilder setMaxOffset(float val) {
            this.maxOffset = val;
            return this;
        }

        public SegmentBuilder setMaxBulge(float val) {
            this.maxBulge = val;
            return this;
        }

        public SegmentBuilder setMinAlpha(int val) {
            this.minAlpha = val;
            return this;
        }

        public SegmentBuilder setBulgeSpeed(float val) {
            this.bulgeSpeed = val;
            return this;
        }

        public SegmentBuilder setBurstRatio(float val) {
            this.burstRatio = val;
            return this;
        }

        public SegmentBuilder setTargetRotation(int val) {
            this.targetRotation = val;
            return this;
        }

        public SegmentBuilder setRotationStep(float val) {
            this.rotationStep = val;
            return this;
        }

        @Override
        public CircularSegment build() {
            return new CircularSegment(this);
        }

        public static float getMaxBulge(SegmentBuilder b) { return b.maxBulge; }
        public static float getBurstRatio(SegmentBuilder b) { return b.burstRatio; }
        public static int getMinAlpha(SegmentBuilder b) { return b.minAlpha; }
        public static int getAlphaStep(SegmentBuilder b) { return b.alphaStep; }
        public static int getMaxAlpha(SegmentBuilder b) { return b.maxAlpha; }
        public static int getTargetRotation(SegmentBuilder b) { return b.targetRotation; }
        public static float getMaxOffset(SegmentBuilder b) { return b.maxOffset; }
        public static float getRotationStep(SegmentBuilder b) { return b.rotationStep; }
        public static float getBulgeSpeed(SegmentBuilder b) { return b.bulgeSpeed; }
    }

    /**
     * Places the middle control point bulge units beyond the arc radius, along the mid-sweep
     * direction. The point uses bulge from before this call's step.
     */
    private void updateCurvePoint() {
        // The point is allocated on the first call and updated in place afterwards.
        if (curvePoints[1] == null)
            curvePoints[1] = new PointF();

        double resultX = centerX + AngleMath.projectX(arcRadius + bulge, midAngle);
        double resultY = centerY + AngleMath.projectY(arcRadius + bulge, midAngle);
        curvePoints[1].set((float)resultX, (float)resultY);

        // For example, with maxBulge 10 and bulgeSpeed 3, bulge goes 0, 3 … 12, then 10.5, 9 … 4.5,
        // then climbs again.
        if (growing) {
            // In this phase bulge drops by half bulgeSpeed per call, and growing clears once bulge
            // falls below maxBulge / 2.
            if (bulge > maxBulge / 2) {
                bulge -= bulgeSpeed / 2;
                if (bulge < maxBulge / 2)
                    growing = false;
            }
        } else if (bulge < maxBulge) {
            bulge += bulgeSpeed;
        } else {
            growing = true;
        }
    }

    /**
     * value climbs by step until it reaches endValue, then falls until it is below the midpoint of
     * startValue and endValue, so it never returns to startValue; start 100, end 120 and step 7
     * run 100, 107, 114, 121, 121, 114, 107, 107, 114. A step of 0 leaves value fixed below
     * endValue.
     */
    public void advanceValue() {
        if (!reversed) {
            if (value >= endValue) {
                reversed = true;
            } else {
                value += step;
            }
        } else {
            if (value < (startValue + endValue) / 2) {
                reversed = false;
            } else {
                value -= step;
            }
        }
    }

    public void rebuildPath() {
        // Resetting first keeps drawPath from piling up curves across frames.
        drawPath.reset();
        drawPath.addPath(basePath);
        updateCurvePoint();
        CircularPaths.addSmoothCurve(drawPath, curvePoints, smoothness);
    }

    public void draw(Canvas canvas, Paint paint) {
        // offset is the angle gained over the steady rotationStep per call. Near targetRotation a
        // burst starts: maxAngle per call until offset would pass maxOffset, then minAngle per call
        // until the lead is paid back to 0. For example, 2, then 3, then 1 degree per call.
        if (offset == 0) {
            if (Math.abs(rotation - targetRotation) < rotationStep) {
                offset = maxAngle - rotationStep;
                // Taking rotation % 360 before adding keeps rotation below 360 plus one step.
                rotation = rotation % 360 + maxAngle;
                expanding = true;
            } else {
                rotation = rotation % 360 + rotationStep;
            }
        } else if (expanding) {
            // For example rotationStep 2, burstRatio 0.5 and maxOffset 2 give offset 1, then 2
            // while adding 3 degrees each call, then 1 and 0 while adding 1 degree, after which
            // the steady 2 resumes.
            if (maxAngle - rotationStep + offset > maxOffset) {
                offset -= rotationStep - minAngle;
                rotation = rotation % 360 + minAngle;
                expanding = false;
            } else {
                offset = offset + maxAngle - rotationStep;
                rotation = rotation % 360 + maxAngle;
            }
        } else {
            if (offset - (rotationStep - minAngle) < 0) {
                // Snapping to exactly 0 makes the offset == 0 test hold on the next call, and this
                // call takes a full rotationStep instead of a partial payback.
                offset = 0;
                rotation = rotation % 360 + rotationStep;
            } else {
                offset -= rotationStep - minAngle;
                rotation = rotation % 360 + minAngle;
            }
        }

        paint.setColor(color);
        // save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);
        canvas.drawPath(drawPath, paint);
        canvas.restore();
    }

    public void setColor(int color) {
        // RGB comes from the argument and alpha from the current value.
        this.color = CircularPaths.withAlpha(value, color);
    }

    /**
     * midAngle stores the mid-sweep direction in radians.
     */
    public void setGeometry(int x, int y, float arcRadius, float startAngle, float sweepAngle) {
        this.centerX = x;
        this.centerY = y;
        this.arcRadius = arcRadius;
        this.midAngle = AngleMath.toRadians(sweepAngle / 2 + startAngle);

        PointF[] arcPoints = CircularPaths.arcPoints(x, y, arcRadius, startAngle, sweepAngle);
        this.points = arcPoints;
        curvePoints[0] = arcPoints[2];
        curvePoints[2] = arcPoints[0];

        // This also advances bulge once before the first frame.
        updateCurvePoint();
        // basePath is not reset here, so each further call appends another arc curve.
        CircularPaths.addSmoothCurve(basePath, points, smoothness);
    }
}
