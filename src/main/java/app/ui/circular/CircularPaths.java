/*
 * Builds Path geometry for the ring. arcPoints samples the start, middle and end of an arc, and
 * addSmoothCurve joins such points with cubics whose control points come from the forward and
 * backward helpers. withAlpha swaps a color's alpha byte. Every method is static and no state is
 * kept between calls.
 */
package app.ui.circular;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import app.shared.utils.CommonHelpers;

/**
 * Path construction helpers for bubbles and smooth curves.
 */
public class CircularPaths {
    /**
     * Moves to the first point, then adds one cubic per later point: inner points take control
     * points from backwardControlPoints(previous, current, next), and the last from
     * forwardControlPoints over the final three, which is why it reads points[i - 2] and needs
     * three points.
     */
    public static void addSmoothCurve(Path path, PointF[] points, float smoothness) {
        if (points == null)
            throw new NullPointerException("points == null");
        if (points.length < 3)
            throw new IllegalArgumentException("points.length < 3");

        for (int i = 0; i < points.length; i++) {
            if (i == 0) {
                path.moveTo(points[i].x, points[i].y);
            } else if (i == points.length - 1) {
                PointF[] ctrl = forwardControlPoints(
                        points[i - 2], points[i - 1], points[i], smoothness);
                path.cubicTo(ctrl[0].x, ctrl[0].y, ctrl[1].x, ctrl[1].y,
                        points[i].x, points[i].y);
            } else {
                PointF[] ctrl = backwardControlPoints(
                        points[i - 1], points[i], points[i + 1], smoothness);
                path.cubicTo(ctrl[0].x, ctrl[0].y, ctrl[1].x, ctrl[1].y,
                        points[i].x, points[i].y);
            }
        }
    }

    /**
     * The speed value fills both phase and speed, angle becomes the alpha byte of the color, and
     * lineSmoothness is stored as the scale.
     */
    public static void addBubble(List<Bubble> list, float x, float y, float radius,
                          float speed, int angle, int colorVal, float lineSmoothness) {
        if (list == null)
            throw new NullPointerException("bubbleList == null");

        Bubble b = new Bubble();
        b.setX(x);
        b.setY(y);
        b.setRadius(radius);
        b.setPhase(speed);
        b.setSpeed(speed);
        b.setAngle(angle);
        b.setColor(withAlpha(angle, colorVal));
        b.setScale(lineSmoothness);
        list.add(b);
    }

    public static PointF[] forwardControlPoints(PointF p1, PointF p2, PointF p3,
                                                 float smoothness) {
        float ctrl1x = CommonHelpers.subtractScaleOffset(p3.x, p1.x, smoothness, p2.x);
        float ctrl1y = CommonHelpers.subtractScaleOffset(p3.y, p1.y, smoothness, p2.y);
        // The second control point sits on the line from p3 toward p2 at fraction smoothness of
        // that gap; for example p2.x 0, p3.x 10 and smoothness 0.2 give 8.
        float ctrl2x = p3.x - (p3.x - p2.x) * smoothness;
        float ctrl2y = p3.y - (p3.y - p2.y) * smoothness;
        return new PointF[] { new PointF(ctrl1x, ctrl1y), new PointF(ctrl2x, ctrl2y) };
    }

    public static PointF[] backwardControlPoints(PointF p1, PointF p2, PointF p3,
                                                  float smoothness) {
        float ctrl1x = CommonHelpers.subtractScaleOffset(p2.x, p1.x, smoothness, p1.x);
        float ctrl1y = CommonHelpers.subtractScaleOffset(p2.y, p1.y, smoothness, p1.y);
        // The second control point steps back from p2 along the p1-to-p3 direction scaled by
        // smoothness; for example p1.x 0, p2.x 10, p3.x 20 and smoothness 0.25 give 5.
        float ctrl2x = p2.x - (p3.x - p1.x) * smoothness;
        float ctrl2y = p2.y - (p3.y - p1.y) * smoothness;
        return new PointF[] { new PointF(ctrl1x, ctrl1y), new PointF(ctrl2x, ctrl2y) };
    }

    public static PointF[] arcPoints(float centerX, float centerY, float radius,
                                      float startAngle, float sweepAngle) {
        // Angles are in degrees; center (0, 0), radius 10, start 0 and sweep 90 give about (10,
        // 0), (7.07, 7.07) and (0, 10).
        double startRad = AngleMath.toRadians(startAngle);
        double midRad = AngleMath.toRadians(sweepAngle / 2 + startAngle);
        double endRad = AngleMath.toRadians(startAngle + sweepAngle);
        double p1x = centerX + AngleMath.projectX(radius, startRad);
        double p1y = centerY + AngleMath.projectY(radius, startRad);
        double p2x = AngleMath.projectX(radius, midRad) + centerX;
        double p2y = centerY + AngleMath.projectY(radius, midRad);
        double p3x = centerX + AngleMath.projectX(radius, endRad);
        double p3y = centerY + AngleMath.projectY(radius, endRad);
        return new PointF[] {
            new PointF((float) p1x, (float) p1y),
            new PointF((float) p2x, (float) p2y),
            new PointF((float) p3x, (float) p3y)
        };
    }

    public static PointF[] arcEdgePoints(float centerX, float centerY, double gapAngle,
                                          double x, double y, boolean flip) {
        // theta is the point's angle folded into 0 to 180 degrees and r its distance from the
        // origin; the two edges sit at gapAngle minus and plus theta on a circle of radius r.
        double theta = AngleMath.toDegrees(AngleMath.angleRadians(x, y));
        double r = Math.sqrt(Math.pow(y, 2) + Math.pow(x, 2));
        double angleLeft = AngleMath.toRadians(gapAngle - theta);
        double edgeX1 = centerX + AngleMath.projectX(r, angleLeft);
        double angleRight = AngleMath.toRadians(gapAngle + theta);
        double edgeX2 = centerX + AngleMath.projectX(r, angleRight);
        double y1, y2;
        if (flip) {
            y1 = centerY + AngleMath.projectY(r, angleLeft);
            y2 = centerY + AngleMath.projectY(r, angleRight);
        } else {
            // Without flip the y offsets are subtracted, mirroring both points across the center's
            // horizontal line; x 0, y 5 and gapAngle 90 give x values centerX + 5 and centerX - 5,
            // both at about centerY.
            y1 = centerY - AngleMath.projectY(r, angleLeft);
            y2 = centerY - AngleMath.projectY(r, angleRight);
        }
        return new PointF[] { new PointF((float) edgeX1, (float) y1), new PointF((float) edgeX2, (float) y2) };
    }

    public static int withAlpha(int alpha, int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Only the low 8 bits of alpha survive the shift into the top byte, and the source alpha
        // is dropped; withAlpha(128, 0xFF336699) returns 0x80336699.
        return alpha << 24 | r << 16 | g << 8 | b;
    }
}
