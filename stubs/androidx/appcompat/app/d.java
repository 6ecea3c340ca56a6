// Stand-in for AppCompat's internal AlertController; no app job reaches it.
package androidx.appcompat.app;

import android.os.Handler;

public class d {
    public Handler v;
    public Object b_3;
}
