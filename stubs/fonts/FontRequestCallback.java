// Stand-in for AndroidX core's FontRequestCallback (renamed); no app job reaches it.
package fonts;

import android.graphics.Typeface;

public class FontRequestCallback {
    public void onTypefaceLoaded(Typeface typeface) {
    }
}
