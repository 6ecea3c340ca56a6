// Stand-in for Firebase executors' internal CustomThreadFactory (renamed); no app job reaches it.
package executors;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
