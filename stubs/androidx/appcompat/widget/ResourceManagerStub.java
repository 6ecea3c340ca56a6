// Stand-in for AppCompat's internal ResourceManagerInternal (the callers never name this type); no app job reaches it.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceManagerStub {
    public Drawable d(Context context, int resId, boolean failIfNotKnown) {
        return null;
    }
}
