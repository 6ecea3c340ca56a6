// Stand-in for the Firebase Analytics log-event task (merged name). Plain behaviour: logs the event to logcat (tag FA) while collection is enabled, otherwise logs that it was dropped.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class c0_2 implements Runnable {
    private final h0_2 client;
    private final String name;
    private final Bundle params;

    /**
     * Origin and flag are dropped, and run only writes to logcat; Firebase Analytics queues the
     * event for upload instead.
     */
    public c0_2(h0_2 client, String origin, String name, Bundle params, boolean flag) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (!client.collectionEnabled) {
            Log.i("FA", "Collection disabled, dropping event " + name);
            return;
        }
        StringBuilder text = new StringBuilder("{");
        for (String key : params.keySet()) {
            if (text.length() > 1) {
                text.append(';');
            }
            text.append(key).append('=').append(params.get(key));
        }
        Log.i("FA", "Logging event " + name + " " + text.append('}'));
    }
}
