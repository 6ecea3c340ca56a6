// Stand-in for AppCompat's internal resources helper (merged name); no app job reaches it.
package p1;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class b_2 {
    public static Drawable k(Context context, int resId) {
        return null;
    }
}
