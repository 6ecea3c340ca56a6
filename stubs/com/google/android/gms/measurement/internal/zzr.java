// Stand-in for the Play services measurement internal app metadata; no app job reaches it.
package com.google.android.gms.measurement.internal;

public class zzr {
}
