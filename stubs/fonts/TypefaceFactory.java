// Stand-in for AndroidX core's TypefaceCompat implementation (renamed); no app job reaches it.
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import common.FontResult;

public class TypefaceFactory {
    public static TypefaceFactory INSTANCE;

    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        // Null here, while TypefaceCompat builds a typeface from the fetched fonts.
        return null;
    }
}
