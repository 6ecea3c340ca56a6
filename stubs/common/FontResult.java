// Stand-in for AndroidX core's FontsContractCompat.FontInfo (renamed); no app job reaches it.
package common;

import android.net.Uri;

public class FontResult {
    public int status;
    public Uri uri;
}
