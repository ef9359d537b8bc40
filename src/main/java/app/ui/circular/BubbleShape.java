/*
 * Keeps one filled shape whose outline follows an arc. updateShape asks CircularPaths for points
 * on the arc, resets the single reusable Path and smooths a curve through those points. draw fills
 * that path in the shape's color, so it shows nothing until updateShape has run.
 */
package app.ui.circular;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public class BubbleShape {

    /**
     * Starts as three null slots; each updateShape replaces the array with the one arcPoints
     * returns.
     */
    public PointF[] points = new PointF[3];

    public float lineSmoothness;

    public int color;

    public Path path = new Path();

    public BubbleShape(ShapeBuilder builder) {
        if (builder.lineSmoothness <= 0)
            throw new IllegalArgumentException("lineSmoothness <= 0");

        this.lineSmoothness = builder.lineSmoothness;
        this.color = builder.color;
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    public void updateShape(float centerX, float centerY, float radius, float startAngle, float sweepAngle) {
        points = CircularPaths.arcPoints(centerX, centerY, radius, startAngle, sweepAngle);
        path.reset();
        CircularPaths.addSmoothCurve(path, points, lineSmoothness);
    }

    public static class ShapeBuilder extends BaseBuilder<ShapeBuilder> {
        @Override
        public BubbleShape build() {
            return new BubbleShape(this);
        }
    }

    public void setColor(int color) {
        this.color = color;
    }
}
