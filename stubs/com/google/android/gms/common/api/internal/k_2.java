// Stand-in for Material's internal side-sheet StateSettlingTracker (merged into a Play services name); no app job reaches it.
package com.google.android.gms.common.api.internal;

public class k_2 {
    public boolean c;
    public Object b;
    public int d;

    public void a(int state) {
    }
}
