// Stand-in for AppCompat's internal resources helper (merged name); no app job reaches it.
package H0;

import android.content.Context;
import android.content.res.ColorStateList;

public class h_2 {
    public static ColorStateList o(Context context, int resId) {
        return null;
    }
}
