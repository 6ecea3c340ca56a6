// Stand-in for Play services' internal telemetry logging options (merged name); no app job reaches it.
package com.google.android.gms.common.internal;

public class l_2 {
    public l_2(String api) {
    }
}
