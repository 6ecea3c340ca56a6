// Stand-in for a Play services app-set internal runnable (merged dispatcher name); no app job reaches it.
package o1;

import com.google.android.gms.tasks.TaskCompletionSource;

public class a_2 implements Runnable {
    public a_2(Object target, int kind, TaskCompletionSource source) {
    }

    @Override
    public void run() {
    }
}
