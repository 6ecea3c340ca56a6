// Stand-in for AndroidX core's ResourcesCompat; no app job reaches it.
package u;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import androidx.appcompat.widget.X_2;

public class m_2 {
    /**
     * Always null, while ResourcesCompat loads the font.
     */
    public static Typeface b(Context context, int resId, TypedValue value, int style, X_2 callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return null;
    }
}
