/*
 * Converts between degrees and radians, projects a radius along an angle onto x and y, and folds
 * atan2 results into half-turn ranges for the ring geometry in CircularPaths.
 */
package app.ui.circular;

/**
 * Static trigonometric helpers shared by the renderer.
 */
public class AngleMath {
    public static double angleRadians(double x, double y) {
        double angle = Math.atan2(y, x);
        // Negative atan2 results get 180 degrees added, so the result lies in 0 to π; for example
        // (-1, -1) gives -135 degrees, which is returned as 45.
        return angle < 0 ? toRadians(toDegrees(angle) + 180) : angle;
    }
    
    public static double mirroredAngleRadians(double x, double y) {
        double angle = Math.atan2(y, x);
        return angle > 0 ? toRadians(180 - toDegrees(angle)) : angle;
    }
    
    public static double arccos(double a, double b) {
        return Math.acos(a / b);
    }
    
    public static double projectX(double r, double a) {
        return Math.cos(a) * r;
    }
    
    public static double projectY(double r, double a) {
        return Math.sin(a) * r;
    }
    
    public static double arcsin(double a, double b) {
        return Math.asin(a / b);
    }
    
    public static double toDegrees(double rad) {
        return rad * 180.0 / Math.PI;
    }
    
    public static double toRadians(double degrees) {
        return degrees / 180.0 * Math.PI;
    }
}
