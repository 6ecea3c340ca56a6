// Stand-in for the Play services measurement internal upload status update; no app job reaches it.
package com.google.android.gms.measurement.internal;

public class zzaf {
    public zzaf(long rowId, int status, long creationTimestamp) {
    }
}
