// Stand-in for AppCompat's internal AlertController; no app job reaches it.
package androidx.appcompat.app;

import android.os.Handler;
import android.widget.Button;

public class d {
    public Button f;
    public Handler v;
    public Object b_3;
}
