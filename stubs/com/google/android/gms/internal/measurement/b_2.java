// Stand-in for the Play services measurement internal event (merged name); no app job reaches it.
package com.google.android.gms.internal.measurement;

public class b_2 {
    public b_2(String name, long timestamp, Object params) {
    }

    @Override
    public b_2 clone() {
        return null;
    }
}
