// Stand-in for the AndroidX profile installer's delayed profile write, which no app code constructs (nothing builds DeferredTask kind 1); no app job reaches it.
package handlers;

import android.content.Context;

public class ProfileTask implements Runnable {
    public ProfileTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
