/*
 * Builds a ring of CircularSegment objects and drives them together. The constructor validates and
 * copies builder settings. buildSegments cuts 360 degrees into randomly sized, overlapping arcs,
 * creating one segment per arc with random alpha, bulge and burst target. Each frame, update
 * rebuilds and advances every segment before draw paints them, and setColor passes a new RGB to
 * each. segments stays empty until buildSegments runs, and a second run appends another set.
 */
package app.ui.circular;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Animated ring segments with smooth motion and color transitions.
 */
public class CircularSegments {
    public int color;
    public float bulgeSpeed;
    public float burstRatio;
    public float rotationStep;
    public float maxOffset;
    public int minGap;
    public float maxGap;
    public float segmentLength;
    public int segmentCount;
    public int centerX;
    public int centerY;
    public float arcRadius;
    public float lineSmoothness;
    public Random random;
    public String name = "CircularSegments";
    public List<CircularSegment> segments = new ArrayList<CircularSegment>();

    /**
     * Every setting is read through SegmentsBuilder's static accessors, and some land in a field
     * of another name: segmentCount comes from the builder's minGap and minGap from its
     * segmentCount.
     */
    public CircularSegments(SegmentsBuilder builder) {
        if (SegmentsBuilder.getRandom(builder) == null)
            throw new NullPointerException("builder.rd == null");
        if (builder.lineSmoothness <= 0)
            throw new IllegalArgumentException("lineSmoothness <= 0");
        // Keeping gap at least 1 below sweepAngle makes (int)(segmentLength - maxGap) at least 1,
        // a valid bound for nextInt in buildSegments.
        if (SegmentsBuilder.getGap(builder) > SegmentsBuilder.getSweepAngle(builder) - 1)
            throw new IllegalArgumentException("builder.minOffset > builder.maxOffset");
        // The checked value becomes segmentCount, which divides 360 and bounds several nextInt
        // calls.
        if (SegmentsBuilder.getMinGap(builder) <= 0)
            throw new IllegalArgumentException("builder.segmentCount <= 0");

        this.random = SegmentsBuilder.getRandom(builder);
        this.lineSmoothness = builder.lineSmoothness;
        // color serves only as the RGB source; each segment applies its own alpha.
        this.color = builder.color;
        this.minGap = SegmentsBuilder.getSegmentCount(builder);
        this.bulgeSpeed = SegmentsBuilder.getBulgeSpeed(builder);
        // Each segment takes burstRatio as it is, and CircularSegment rejects a burstRatio
        // of 1 or more.
        this.burstRatio = SegmentsBuilder.getBurstRatio(builder);
        this.rotationStep = SegmentsBuilder.getRotationStep(builder);
        this.maxOffset = SegmentsBuilder.getMaxOffset(builder);
        this.maxGap = SegmentsBuilder.getGap(builder);
        this.segmentLength = SegmentsBuilder.getSweepAngle(builder);
        this.segmentCount = SegmentsBuilder.getMinGap(builder);
        this.centerX = SegmentsBuilder.getCenterX(builder);
        this.centerY = SegmentsBuilder.getCenterY(builder);
        this.arcRadius = SegmentsBuilder.getArcRadius(builder);
    }

    /**
     * Only value changes here; the drawn alpha follows it when setColor is next called.
     */
    public void update() {
        for (int i = 0; i < segments.size(); i++) {
            CircularSegment seg = segments.get(i);
            seg.rebuildPath();
            seg.advanceValue();
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        // Segments are drawn in list order, so later ones paint over earlier ones where they
        // overlap.
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).draw(canvas, paint);
        }
    }

    /**
     * segmentCount must be at least 2 because segmentCount / 2 is used as a divisor, and each call
     * appends segmentCount new segments.
     */
    public void buildSegments() {
        float[] sweeps = new float[segmentCount];
        // For example 4 segments give a step of 90 degrees, the nominal slice each arc is sized
        // around.
        int step = 360 / segmentCount;
        float accumulated = 0;

        for (int i = 0; i < segmentCount; i++) {
            // offset, from 0 to segmentCount - 1, stretches the arc past the next start angle, so
            // neighbouring arcs overlap by that many degrees.
            int offset = random.nextInt(segmentCount);
            if (i != segmentCount - 1) {
                // The bound is |step - minGap|, and a bound of 0 makes nextInt throw; with step
                // 90, minGap 10 and offset 3 the sweep is 13 to 92 degrees.
                sweeps[i] = random.nextInt(Math.abs(step - minGap)) + minGap + offset;
            } else {
                // The last arc runs to 360 degrees plus its offset, closing the ring over the
                // start of the first arc.
                sweeps[i] = 360 - accumulated + offset;
            }

            // An alphaStep of 0 keeps that segment's alpha fixed.
            int alphaStep = random.nextInt(segmentCount);
            // With 4 segments, maxAlpha is 127..253 and minAlpha is up to 62 lower. These become the
            // alpha range the segment pulses through.
            int maxAlpha = random.nextInt(255 / (segmentCount / 2)) + 127;
            int minAlpha = maxAlpha - random.nextInt(255 / segmentCount);
            // The rotation, from 0 to 359 degrees, near which the segment starts its burst.
            int targetRotation = random.nextInt(360);
            // maxBulge falls between maxGap and just under segmentLength; for example gap 5 and
            // sweepAngle 20 give 5 to 19.
            float maxBulge = maxGap + random.nextInt((int)(segmentLength - maxGap));

            CircularSegment seg = new CircularSegment.SegmentBuilder()
                    .setColor(color).setAlphaStep(alphaStep).setMinAlpha(minAlpha)
                    .setMaxAlpha(maxAlpha).setTargetRotation(targetRotation).setMaxBulge(maxBulge)
                    .setBurstRatio(burstRatio).setMaxOffset(maxOffset)
                    .setRotationStep(rotationStep).setBulgeSpeed(bulgeSpeed)
                    .setLineSmoothness(lineSmoothness).build();

            // accumulated becomes the arc's start angle.
            seg.setGeometry(centerX, centerY, arcRadius, accumulated, sweeps[i]);
            segments.add(seg);
            accumulated += sweeps[i] - offset;
        }
    }

    public void setColor(int color) {
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).setColor(color);
        }
    }

    /**
     * Collects ring settings through chained setters, with color and lineSmoothness set through
     * the shared base builder; the constructor reads them through the static getters.
     */
    public static class SegmentsBuilder extends BaseBuilder<SegmentsBuilder> {
        public Random random;
        public int minGap;
        public int centerX;
        public float maxOffset;
        public float rotationStep;
        public float burstRatio;
        public float arcRadius;
        public float bulgeSpeed;
        public int centerY;
        public int segmentCount;
        public float gap;
        public float sweepAngle;

        public SegmentsBuilder setCenterY(int val) {
            this.centerY = val;
            return this;
        }

        public SegmentsBuilder setCenterX(int val) {
            this.centerX = val;
            return this;
        }

        public SegmentsBuilder setArcRadius(float val) {
            this.arcRadius = val;
            return this;
        }

        public SegmentsBuilder setBulgeSpeed(float val) {
            this.bulgeSpeed = val;
            return this;
        }

        public SegmentsBuilder setSweepAngle(float val) {
            this.sweepAngle = val;
            return this;
        }

        public SegmentsBuilder setMaxOffset(float val) {
            this.maxOffset = val;
            return this;
        }

        public SegmentsBuilder setSegmentCount(int val) {
            this.segmentCount = val;
            return this;
        }

        public SegmentsBuilder setGap(float val) {
            this.gap = val;
            return this;
        }

        public SegmentsBuilder setRandom(Random val) {
            this.random = val;
            return this;
        }

        public SegmentsBuilder setBurstRatio(float val) {
            this.burstRatio = val;
            return this;
        }

        public SegmentsBuilder setRotationStep(float val) {
            this.rotationStep = val;
            return this;
        }

        public SegmentsBuilder setMinGap(int val) {
            this.minGap = val;
            return this;
        }

        @Override
        public CircularSegments build() {
            return new CircularSegments(this);
        }

        public static int getMinGap(SegmentsBuilder b) {
            return b.minGap;
        }
        public static Random getRandom(SegmentsBuilder b) {
            return b.random;
        }
        public static int getCenterY(SegmentsBuilder b) {
            return b.centerY;
        }
        public static float getGap(SegmentsBuilder b) {
            return b.gap;
        }
        public static float getArcRadius(SegmentsBuilder b) {
            return b.arcRadius;
        }
        public static float getSweepAngle(SegmentsBuilder b) {
            return b.sweepAngle;
        }
        public static int getSegmentCount(SegmentsBuilder b) {
            return b.segmentCount;
        }
        public static float getBulgeSpeed(SegmentsBuilder b) {
            return b.bulgeSpeed;
        }
        public static float getBurstRatio(SegmentsBuilder b) {
            return b.burstRatio;
        }
        public static float getMaxOffset(SegmentsBuilder b) {
            return b.maxOffset;
        }
        public static float getRotationStep(SegmentsBuilder b) {
            return b.rotationStep;
        }
        public static int getCenterX(SegmentsBuilder b) {
            return b.centerX;
        }
    }
}
