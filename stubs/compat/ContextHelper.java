// Stand-in for AndroidX core's ContextCompat (renamed); no app job reaches it.
package compat;

import android.content.Context;

public class ContextHelper {
    public static <T> T getService(Context context, Class<T> serviceClass) {
        // Always null, unlike ContextCompat, which returns the system service.
        return null;
    }
}
