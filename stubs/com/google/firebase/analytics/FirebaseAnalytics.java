// Stand-in for Firebase Analytics. Plain behaviour: one instance per Application (recreated when the Application differs), holding its measurement client.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.h0_2;

public final class FirebaseAnalytics {
    private static Context app;
    private static FirebaseAnalytics instance;

    public final h0_2 a = new h0_2();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different Application context replaces the instance, while Firebase Analytics keeps
        // its first one for the process.
        if (instance == null || app != appContext) {
            app = appContext;
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
