/*
 * Holds the line smoothness and fill color shared by fluent builders; each setter returns the
 * concrete builder type T for chaining.
 */
package app.ui.circular;

public abstract class BaseBuilder<T extends BaseBuilder> {
    public float lineSmoothness;

    public int color;

    public abstract Object build();

    public T setLineSmoothness(float lineSmoothness) {
        this.lineSmoothness = lineSmoothness;
        return (T) this;
    }

    public T setColor(int color) {
        this.color = color;
        return (T) this;
    }
}
