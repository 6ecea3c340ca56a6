// Stand-in for the Play services ads internal codec enqueuer message params; no app job reaches it.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class mI {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c;
    public long d;
    public int e;
}
