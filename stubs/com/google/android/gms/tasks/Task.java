// Stand-in for Play services tasks' Task; no app job reaches it.
package com.google.android.gms.tasks;

public abstract class Task {
    public Task addOnFailureListener(OnFailureListener listener) {
        // Null here; Play services returns the task and calls the listener on failure.
        return null;
    }
}
