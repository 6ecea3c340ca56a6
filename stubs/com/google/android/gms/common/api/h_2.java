// Stand-in for Play services' internal GoogleApi settings (merged name); no app job reaches it.
package com.google.android.gms.common.api;

public class h_2 {
    public static h_2 b;
}
