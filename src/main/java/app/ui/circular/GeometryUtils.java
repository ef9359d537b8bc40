/*
 * Small static helpers for linear interpolation, distance, midpoints and a pair of points set off
 * perpendicular to a slope.
 */
package app.ui.circular;

import android.graphics.PointF;

/**
 * Geometry helpers for interpolation and point calculations.
 */
public class GeometryUtils {
    public static float lerp(float t, Number a, Number b) {
        // t 0 returns a and t 1 returns b; for example lerp(0.25, 0, 8) gives 2.
        return a.floatValue() + t * (b.floatValue() - a.floatValue());
    }

    public static float distance(PointF p1, PointF p2) {
        return (float) Math.sqrt(
                Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    public static PointF[] perpendicularPoints(PointF p, float length, Double slope) {
        // Without a slope the offset stays horizontal with the full length
        float x = length;
        float y = 0;
        if (slope != null) {
            // The offset vector (sin, -cos) of the slope angle is perpendicular to the line; slope
            // 0 gives points length straight above and below p.
            double angle = (float) Math.atan(slope);
            x = (float) (Math.sin(angle) * length);
            y = (float) (Math.cos(angle) * length);
        }
        return new PointF[] {
            new PointF(p.x + x, p.y - y),
            new PointF(p.x - x, p.y + y)
        };
    }

    public static PointF midpoint(PointF p1, PointF p2) {
        return new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }

    public static PointF interpolate(PointF p1, PointF p2, float t) {
        return new PointF(lerp(t, p1.x, p2.x), lerp(t, p1.y, p2.y));
    }
}
