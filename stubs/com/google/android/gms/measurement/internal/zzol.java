// Stand-in for the Play services measurement internal upload row; no app job reaches it.
package com.google.android.gms.measurement.internal;

public class zzol {
    public long zza;
    public long zzf;
}
