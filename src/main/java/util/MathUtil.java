/*
 * Small float helpers for interpolation and distance.
 */
package util;

public final class MathUtil {
    /** from + (to - from) * t, not clamped. */
    public static float lerp(float t, float from, float to) {
        // Example: t = 0.25 from 10 to 20 gives 12.5.
        return from + (to - from) * t;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // Example: (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
