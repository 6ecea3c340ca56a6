/*
 * Holds a width and a height, as returned by Fit.size.
 */
package geometry;

public final class SizeResult {
    public final float width;
    public final float height;

    public SizeResult(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
