// Stand-in for Play services tasks' TaskCompletionSource; no app job reaches it.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public Task getTask() {
        // Null here, while Play services always returns the source's task.
        return null;
    }
}
