// Stand-in for WorkManager's internal ContentUriTriggers; no app job reaches it.
package androidx.work;

import java.util.Set;

public class e_2 {
    public Set a;
}
