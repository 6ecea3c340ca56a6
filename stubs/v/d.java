// Stand-in for AndroidX core's PaintCompat; no app job reaches it.
package v;

import android.graphics.Paint;

public class d {
    /**
     * Always false, while PaintCompat checks the glyph.
     */
    public static boolean a(Paint paint, String text) {
        return false;
    }
}
