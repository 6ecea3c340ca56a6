// Stand-in for ConstraintLayout's internal BasicMeasure.Measurer (merged into a Play services ads name); no app job reaches it.
package com.google.android.gms.internal.ads;

public interface n0_2 {
    void a(n.d widget, o.b_2 measure);
}
