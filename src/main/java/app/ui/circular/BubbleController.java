/*
 * Simulates bubbles that rise from below toward a central circle and a pivot point, and turns each
 * into an Android Path. spawn() randomly adds bubbles up to maxBubbles. update() moves and shrinks
 * each one, removes it when too small or overlapping the circle, and rebuilds its outline. draw()
 * fills the cached outlines. The bubbles list and the paths map are shared state: every removal
 * from the list also drops the map entry, and setColor empties both. A freshly spawned bubble is
 * not drawn until an update() has built its path.
 */
package app.ui.circular;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import app.shared.utils.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Drives bubbles that rise between a central arc circle (centerX, centerY, arcRadius) and a pivot
 * point. update() moves, shrinks and reshapes them each frame, and draw() fills the cached paths.
 */
public class BubbleController {

    public float lineSmoothness;
    public float minRadius, maxRadius;
    public float minSpeedY, maxSpeedY;
    /**
     * Near the arc, speed is multiplied by this each frame; near the pivot, by 1 - shrinkFactor².
     */
    public float shrinkFactor;
    /**
     * Upper bound of a bubble's per-frame radius shrink, drawn uniformly in [0, wobbleAmount).
     */
    public float wobbleAmount;

    public int maxBubbles;
    public int color;

    /**
     * Walked by index in update() and draw(); update() removes entries mid-loop and compensates
     * the index.
     */
    public List<Bubble> bubbles = new ArrayList<>();
    public Random random;
    public float arcRadius;
    public int centerY;
    public int centerX;
    public float cornerOffset;
    public float pivotX;
    public double pivotY;
    /**
     * Keyed by Bubble instance; Bubble keeps the default equals, so each bubble owns one Path that
     * is reset and refilled every frame.
     */
    public Map<Bubble, Path> paths = new HashMap<>();
    /**
     * Seven control points 0..6 for a bridge outline, with point 3 on the target circle and the
     * rest set in pairs. Only points[3] keeps its preallocated PointF; the other slots are
     * replaced by the objects arcEdgePoints returns.
     */
    public PointF[] points = new PointF[7]; // to reuse
    /**
     * Value commonly used to approximate a circle with cubic Béziers; here it places control
     * points 1 and 5 part way across the gap and narrows their width.
     */
    public static final float KAPPA = 0.55191505f;


    public String tag = "BubbleController";

    public BubbleController(ControllerBuilder builder) {
        // The strict range checks keep the spawn radius and speed ranges non-empty; a null Random
        // would otherwise fail later inside spawn().
        if (ControllerBuilder.getRandom(builder) == null)
            throw new NullPointerException("builder.rd == null");
        else if (builder.lineSmoothness <= 0)
            throw new IllegalArgumentException("lineSmoothness <= 0");
        else if (ControllerBuilder.getMaxRadius(builder) <= ControllerBuilder.getMinRadius(builder))
            throw new IllegalArgumentException("builder.maxBubbleRadius <= builder.minBubbleRadius");
        else if (ControllerBuilder.getMaxSpeedY(builder) <= ControllerBuilder.getMinSpeedY(builder))
            throw new IllegalArgumentException("builder.maxBubbleSpeedY <= builder.minBubbleSpeedY");

        this.random = ControllerBuilder.getRandom(builder);
        this.lineSmoothness = builder.lineSmoothness;
        this.minRadius = ControllerBuilder.getMinRadius(builder);
        this.maxRadius = ControllerBuilder.getMaxRadius(builder);
        this.shrinkFactor = ControllerBuilder.getShrinkFactor(builder);
        this.wobbleAmount = ControllerBuilder.getWobbleAmount(builder);
        this.minSpeedY = ControllerBuilder.getMinSpeedY(builder);
        this.maxSpeedY = ControllerBuilder.getMaxSpeedY(builder);
        this.maxBubbles = ControllerBuilder.getMaxBubbles(builder);
        this.color = builder.color;
        centerX = ControllerBuilder.getCenterX(builder);
        centerY = ControllerBuilder.getCenterY(builder);
        arcRadius = ControllerBuilder.getArcRadius(builder);
        pivotX = ControllerBuilder.getPivotX(builder);
        pivotY = ControllerBuilder.getPivotY(builder);
        cornerOffset = ControllerBuilder.getCornerOffset(builder);

        // Must run before any outline is built, because the arc and pivot branches write
        // points[3].x and .y directly.
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF();
        }
    }

    /**
     * Rebuilds this bubble's outline in place: reuses its cached Path after reset, or creates and
     * registers one on the first frame.
     */
    private void updatePath(Bubble bubble) {
        Path path = paths.get(bubble);
        if (path == null) {
            path = new Path();
            paths.put(bubble, path);
        } else {
            path.reset();
        }

        double distToPivot = distance(bubble.getX(), bubble.getY(), pivotX, (float) pivotY);
        double distToCenter = distance(bubble.getX(), bubble.getY(), centerX, centerY);

        addBubbleOutline(bubble, path, distToPivot, distToCenter);
    }

    // Bubble circle plus, when close to the central arc or to the pivot, a smooth bridge shape towards it.
    private void addBubbleOutline(Bubble bubble, Path path, double distToPivot, double distToCenter) {
        final float r = bubble.getRadius();
        final float R = arcRadius;

        path.addCircle(bubble.getX(), bubble.getY(), r, Path.Direction.CCW);

        // Arc zone: the gap between bubble and circle is under one radius. With r = 10 and R = 100
        // that means 110 <= distToCenter < 120. The return below skips the pivot check and the
        // phase reset for every bubble here, including ones already smaller than minRadius.
        if (distToCenter >= r + R && distToCenter < r + (r + R)) {
            if (r >= minRadius) {
                // Brakes the bubble each frame until it falls to minSpeedY, so it lingers as the
                // bridge forms.
                if (bubble.getSpeed() > minSpeedY) {
                    bubble.setSpeed(bubble.getSpeed() * shrinkFactor);
                }

                final double angleRad = AngleMath.angleRadians(centerX - bubble.getX(), centerY - bubble.getY());
                final double angleDeg = AngleMath.toDegrees(angleRad);

                final double dr = AngleMath.projectY(r, angleRad);
                double k = dr / bubble.getSpeed();

                // The overlap term runs from r at the zone's inner edge to 0 at its outer edge; at
                // distToCenter = 115 with r = 10, R = 100 it is 5.
                double a = AngleMath.projectY(r + R + r - distToCenter, angleRad) * k / dr;

                points[3].x = (float) (centerX + AngleMath.projectX(R, angleRad));
                points[3].y = (float) (centerY + AngleMath.projectY(R, angleRad));

                // Half-width of the bridge where it meets the arc; it grows from r as a grows. If
                // it exceeds R, d2 below is negative and sqrt gives NaN.
                final float r2 = (float) (r * a / k + r);
                {
                    double d2 = Math.pow(R, 2) - Math.pow(r2, 2);
                    double projY = Math.sqrt(d2);

                    PointF[] pair = CircularPaths.arcEdgePoints(
                            centerX, centerY,
                            angleDeg,
                            projY,
                            r2,
                            true);

                    points[2] = pair[0];
                    points[4] = pair[1];
                }
                {
                    // Half-width where the bridge leaves the bubble; it must stay at most r, or
                    // db2 becomes NaN.
                    final float b2 = (float) (a * r / (k * 2) + r / 2);
                    final double db2 = Math.sqrt(Math.pow(r, 2) - Math.pow(b2, 2));

                    double d = distToCenter - db2;

                    PointF[] pair = CircularPaths.arcEdgePoints(
                            centerX, centerY,
                            angleDeg,
                            d,
                            b2,
                            true);

                    points[0] = pair[0];
                    points[6] = pair[1];
                }
                {
                    // Middle pair sits KAPPA of the way across the gap from the arc, with width r2
                    // * KAPPA.
                    double c = (distToCenter - R - r) * KAPPA + R;

                    PointF[] pair = CircularPaths.arcEdgePoints(
                            centerX, centerY,
                            angleDeg,
                            c,
                            r2 * KAPPA,
                            true);

                    points[1] = pair[0];
                    points[5] = pair[1];
                }
                // The seven points are appended after the circle, so one Path holds both shapes.
                // Popping freezes the radius for the rest of the bubble's life.
                CircularPaths.addSmoothCurve(path, points, lineSmoothness);
                bubble.setPopped(true);
            }
            return;
        }

        // Pivot zone: the gap to the corner circle is under half a radius. With r = 10 and
        // cornerOffset = 40 that means 50 <= distToPivot < 55. This is why z and the derived
        // widths use r/2 and r/3.
        if (distToPivot >= r + cornerOffset && distToPivot < r / 2 + (r + cornerOffset)) {
            float z = r / 2;
            float third = r / 3;

            // Brakes only while faster than the midpoint speed; with shrinkFactor = 0.5 the speed
            // is multiplied by 0.75 per frame.
            if (bubble.getSpeed() > (minSpeedY + maxSpeedY) / 2) {
                bubble.setSpeed(bubble.getSpeed() * (1 - shrinkFactor * shrinkFactor));
            }
            final double angleRad = AngleMath.mirroredAngleRadians(pivotX - bubble.getX(), pivotY - bubble.getY());
            final double angleDeg = AngleMath.toDegrees(angleRad);

            final double dr = AngleMath.projectY(z, angleRad);
            double k = dr / bubble.getSpeed();

            double a = AngleMath.projectY(distToPivot - cornerOffset - r, angleRad) * k / dr;

            points[3].x = (float) (pivotX + AngleMath.projectX(cornerOffset, angleRad));
            // Subtracts the Y projection where the arc branch adds it, matching the mirrored
            // angle; each pair below also lands in the opposite slots from the arc branch.
            points[3].y = (float) (pivotY - AngleMath.projectY(cornerOffset, angleRad));

            // Neck width at the pivot shrinks from r by a third of r scaled by a/k.
            final double r2 = r - third * a / k;
            {
                double d2 = Math.pow(cornerOffset, 2) - Math.pow(r2, 2);
                double projY = Math.sqrt(d2);

                PointF[] pair = CircularPaths.arcEdgePoints(
                        pivotX, (float) pivotY,
                        angleDeg,
                        projY,
                        r2,
                        false);

                points[4] = pair[0];
                points[2] = pair[1];
            }
            {
                float b = (float) (r - a * r / (k * 2));
                final double db2 = Math.sqrt(Math.pow(r, 2) - Math.pow(b, 2));
                double d = distToPivot - db2;

                PointF[] pair = CircularPaths.arcEdgePoints(
                        pivotX, (float) pivotY,
                        angleDeg,
                        d,
                        b,
                        false);

                points[6] = pair[0];
                points[0] = pair[1];
            }

            {
                double c = (distToPivot - cornerOffset - r) * KAPPA + cornerOffset;

                PointF[] pair = CircularPaths.arcEdgePoints(
                        pivotX, (float) pivotY,
                        angleDeg,
                        c,
                        r2 * KAPPA,
                        false);

                points[5] = pair[0];
                points[1] = pair[1];
            }

            CircularPaths.addSmoothCurve(path, points, lineSmoothness);
            // This branch leaves popped false, so the bubble keeps shrinking while bridged to the
            // pivot.
            return;
        }

        // Outside both zones the braking is undone by restoring the phase speed.
        bubble.setSpeed(bubble.getPhase());
    }

    /**
     * True once the bubble touches or overlaps the central circle; update() removes such bubbles
     * before moving them.
     */
    private boolean touchesArc(Bubble bubble) {
        return distance(centerX, centerY, bubble.getX(), bubble.getY()) <= bubble.getRadius() + arcRadius;
    }

    private double distance(float x1, float y1, float x2, float y2) {
        return GeometryUtils.distance(new PointF(x1, y1), new PointF(x2, y2));
    }

    /**
     * Sets the shared paint's color per bubble, so the caller's paint is left holding the last
     * bubble's color. Bubbles without a path yet are skipped.
     */
    public void draw(Canvas canvas, Paint paint) {

        for (int i = 0; i < bubbles.size(); i++) {
            Bubble bubble = bubbles.get(i);

            paint.setColor(bubble.getColor());
            Path path = paths.get(bubble);
            if (path != null) {
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Needs maxRadius - minRadius >= 1 and (cornerOffset - radius) * 2 >= 1 after truncation to
     * int, or nextInt throws IllegalArgumentException.
     */
    public void spawn() {
        if (bubbles.size() < maxBubbles) {

            // Continues only when all three coin flips are false, so a bubble appears on about 1
            // in 8 calls.
            if (random.nextBoolean() || random.nextBoolean() || random.nextBoolean()) {
                return;
            }

            // Alpha in 127..253, passed to addBubble together with the base color.
            int alpha = 127 + random.nextInt(127);
            float radius = minRadius + random.nextInt((int) (maxRadius - minRadius));
            // x falls between centerX - cornerOffset + radius and centerX + cornerOffset - radius,
            // so the bubble fits within cornerOffset of the center.
            float x = centerX - cornerOffset + radius + random.nextInt((int) ((cornerOffset - radius) * 2));
            // Starts one radius below y = 2 * centerY, then rises as update() subtracts speed from
            // y.
            float y = centerY * 2 + radius;
            float fraction = random.nextFloat();
            float speed = CommonHelpers.subtractScaleOffset(maxSpeedY, minSpeedY, fraction, minSpeedY);
            float scale = random.nextFloat() * wobbleAmount;
            CircularPaths.addBubble(bubbles, x, y, radius, speed, alpha, color, scale);
        }
    }

    /**
     * Order per bubble: remove if dead, else move up by speed, shrink unless popped, then rebuild
     * the outline at the new position.
     */
    public void update() {
        // move bubbles and rebuild their paths
        for (int i = 0; i < bubbles.size(); i++) {
            Bubble node = bubbles.get(i);

            //kill bubbles
            if (node.getRadius() < minRadius || touchesArc(node)) {
                bubbles.remove(node);
                if (paths.containsKey(node)) {
                    paths.remove(node);
                }
                // Step back so the element shifted into slot i is not skipped.
                i--;
            } else {
                node.setY(node.getY() - node.getSpeed());

                if (!node.isPopped()) {
                    node.setRadius(node.getRadius() - node.getScale());
                }

                updatePath(node);
            }
        }
    }

    /**
     * Existing bubbles are discarded rather than recoloured; new ones pick up the color from
     * spawn().
     */
    public void setColor(int color) {
        this.color = color;
        paths.clear();
        bubbles.clear();
    }

    /**
     * Fields default to zero or null; nothing is checked until build() runs the BubbleController
     * constructor, which reads them through the static getters.
     */
    public static class ControllerBuilder extends BaseBuilder<ControllerBuilder> {

        public Random random;
        public float minRadius;
        public float maxSpeedY;
        public float wobbleAmount;
        public float minSpeedY;
        public float maxRadius;
        public float shrinkFactor;

        public int maxBubbles;
        public int centerX;
        public int centerY;
        public float arcRadius;
        public float pivotX;
        public double pivotY;
        public float cornerOffset;

        @Override
        public BubbleController build() {
            return new BubbleController(this);
        }

        public static Random getRandom(ControllerBuilder builder) {
            return builder.random;
        }

        public static float getMinRadius(ControllerBuilder builder) {
            return builder.minRadius;
        }

        public static float getMaxRadius(ControllerBuilder builder) {
            return builder.maxRadius;
        }

        public static float getShrinkFactor(ControllerBuilder builder) {
            return builder.shrinkFactor;
        }

        public static float getWobbleAmount(ControllerBuilder builder) {
            return builder.wobbleAmount;
        }

        public static float getMinSpeedY(ControllerBuilder builder) {
            return builder.minSpeedY;
        }

        public static float getMaxSpeedY(ControllerBuilder builder) {
            return builder.maxSpeedY;
        }

        public static int getMaxBubbles(ControllerBuilder builder) {
            return builder.maxBubbles;
        }

        public static int getCenterX(ControllerBuilder builder) {
            return builder.centerX;
        }

        public static int getCenterY(ControllerBuilder builder) {
            return builder.centerY;
        }

        public static float getArcRadius(ControllerBuilder builder) {
            return builder.arcRadius;
        }

        public static float getPivotX(ControllerBuilder builder) {
            return builder.pivotX;
        }

        public static double getPivotY(ControllerBuilder builder) {
            return builder.pivotY;
        }

        public static float getCornerOffset(ControllerBuilder builder) {
            return builder.cornerOffset;
        }


        public ControllerBuilder setRandom(Random rd) {
            this.random = rd;
            return this;
        }

        public ControllerBuilder setMinRadius(float minBubbleRadius) {
            this.minRadius = minBubbleRadius;
            return this;
        }

        public ControllerBuilder setWobbleAmount(float wobbleAmount) {
            this.wobbleAmount = wobbleAmount;
            return this;
        }

        public ControllerBuilder setMinSpeedY(float minBubbleSpeedY) {
            this.minSpeedY = minBubbleSpeedY;
            return this;
        }

        public ControllerBuilder setMaxSpeedY(float maxBubbleSpeedY) {
            this.maxSpeedY = maxBubbleSpeedY;
            return this;
        }

        public ControllerBuilder setMaxRadius(float maxRadius) {
            this.maxRadius = maxRadius;
            return this;
        }

        public ControllerBuilder setShrinkFactor(float shrinkFactor) {
            this.shrinkFactor = shrinkFactor;
            return this;
        }

        public ControllerBuilder setMaxBubbles(int maxBubbles) {
            this.maxBubbles = maxBubbles;
            return this;
        }

        public ControllerBuilder setCenterX(int centerX) {
            this.centerX = centerX;
            return this;
        }

        public ControllerBuilder setCenterY(int centerY) {
            this.centerY = centerY;
            return this;
        }

        public ControllerBuilder setArcRadius(float arcRadius) {
            this.arcRadius = arcRadius;
            return this;
        }

        public ControllerBuilder setPivotX(float pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public ControllerBuilder setPivotY(double pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        public ControllerBuilder setCornerOffset(float cornerOffset) {
            this.cornerOffset = cornerOffset;
            return this;
        }
    }
}
