// Stand-in for the Play services ads internal async MediaCodec buffer enqueuer; no app job reaches it.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class nI {
    public static Object h;
    public static ArrayDeque g;
    public MediaCodec a;
    public AtomicReference d;
    public ConditionStub e;
}
