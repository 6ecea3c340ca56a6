// Stand-in for the Play services ads internal condition variable (the callers never name this type); no app job reaches it.
package com.google.android.gms.internal.ads;

public class ConditionStub {
    public void c() {
    }
}
