// Stand-in for a Play services ads internal component (merged name); no app job reaches it.
package com.google.android.gms.internal.ads;

import android.app.Application;
import M0.A_2;
import M0.V_2;
import M0.f_2;

public class Jd {
    public Jd(Application application, f_2 config, V_2 provider, A_2 shared, int kind) {
    }
}
