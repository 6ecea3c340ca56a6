// Stand-in for AndroidX core's TypefaceCompatUtil and emoji2's MetadataListReader (renamed); no app job reaches it.
package files;

import android.content.Context;
import android.net.Uri;
import java.nio.MappedByteBuffer;

public class FontFiles {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Null here; TypefaceCompatUtil maps the font file into memory.
        return null;
    }

    public static Object readMetadata(MappedByteBuffer buffer) {
        return null;
    }
}
