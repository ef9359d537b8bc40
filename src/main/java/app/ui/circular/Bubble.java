/*
 * Mutable state of one bubble: position, radius, speed, shrink step, phase, color and a popped
 * flag, all read and rewritten by BubbleController every frame.
 */
package app.ui.circular;

public class Bubble {

    public float radius;
    public float speed;

    /**
     * Resting speed: addBubbleOutline copies it back into speed whenever the bubble is outside
     * both bridge zones, undoing any earlier braking.
     */
    public float phase;
    /**
     * Set once the bubble bridges onto the central arc; from then on update() stops shrinking its
     * radius.
     */
    public boolean popped;
    public float x, y;
    public float angle;
    /**
     * Amount subtracted from radius on each update() while the bubble is not popped.
     */
    public float scale;

    public int color;

    public boolean isPopped() {
        return popped;
    }

    public float getAngle() {
        return angle;
    }

    public int getColor() {
        return color;
    }

    public float getPhase() {
        return phase;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public float getScale() {
        return scale;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Unlike the other setters this one returns the bubble, so it can be chained.
     */
    public Bubble setPhase(float phase) {
        this.phase = phase;
        return this;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPopped(boolean popped) {
        this.popped = popped;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }
}
