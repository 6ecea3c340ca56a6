// Stand-in for a Play services ads internal helper (merged name); no app job reaches it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class kv {
    public static void i(AtomicReference pendingError, RuntimeException error) {
    }
}
