// Stand-in for a library's internal provider class filed under AppCompat's widget package (merged name); no app job reaches it.
package androidx.appcompat.widget;

import M0.c;

public class k1_2 {
    public c zza() {
        return null;
    }
}
