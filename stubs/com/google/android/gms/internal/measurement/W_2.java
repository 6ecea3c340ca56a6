// Stand-in for the Firebase Analytics set-collection-enabled task (merged name). Plain behaviour: switches the client's collection on or off and logs it (tag FA).
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class W_2 implements Runnable {
    private final h0_2 client;
    private final boolean enabled;

    public W_2(h0_2 client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // The flag lives only in this client; Firebase Analytics persists the setting across app
        // sessions.
        client.collectionEnabled = enabled;
        Log.i("FA", "Analytics collection enabled: " + enabled);
    }
}
