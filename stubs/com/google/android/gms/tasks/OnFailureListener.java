// Stand-in for Play services tasks' OnFailureListener; no app job reaches it.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
