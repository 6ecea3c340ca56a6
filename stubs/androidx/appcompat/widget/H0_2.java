// Stand-in for AppCompat's internal ListPopupWindow; no app job reaches it.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class H0_2 {
    public PopupWindow V;
    public Handler R;
    public Runnable N;
}
