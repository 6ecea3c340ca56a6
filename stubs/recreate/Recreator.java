// Stand-in for AndroidX core's internal ActivityRecreator (renamed); no app job reaches it.
package recreate;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Recreator {
    /**
     * All six stay null here, while AndroidX fills them by reflection.
     */
    public static Method relaunchMethod;
    public static Method stopMethodLegacy;
    public static Method stopMethod;
    public static Field cookieField;
    public static Field mainThreadField;
    public static Handler mainHandler;
}
