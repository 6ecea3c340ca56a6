// Stand-in for the Firebase Analytics measurement client (merged name). Plain behaviour: runs each task at once; collection starts enabled.
package com.google.android.gms.internal.measurement;

public final class h0_2 {
    boolean collectionEnabled = true;

    public void a(Runnable task) {
        // Runs on the caller's thread, where Firebase Analytics hands tasks to a background
        // executor.
        task.run();
    }
}
