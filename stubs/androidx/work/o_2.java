// Stand-in for WorkManager's OneTimeWorkRequest (merged name); no app job reaches it.
package androidx.work;

import java.util.Set;
import java.util.UUID;
import t0.i_2;

public class o_2 {
    public UUID a;
    public i_2 b;
    public Set c;
}
