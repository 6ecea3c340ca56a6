// Stand-in for AndroidX core's internal InputContentInfo implementation interface (merged name); no app job reaches it.
package I;

import android.content.ClipDescription;
import android.net.Uri;

public interface h_2 {
    Object c();

    Uri d();

    void f();

    Uri g();

    ClipDescription getDescription();
}
