/*
 * Caches one initialization future per application context in static fields: a call with the same
 * application context gets the cached future, and a different one starts a new initialization.
 * When kidMode is true the request configuration is set before initialize is called, so requests
 * made afterwards carry it.
 */
package app.telvozo.ui;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.concurrent.CompletableFuture;

/**
 * Starts Mobile Ads once per Application. The returned future completes when initialization has
 * finished; later calls get the same future. Kid mode, once asked for, stays on.
 */
public final class AdsInitializer {
    private static Context app;
    private static CompletableFuture<Void> future;

    private AdsInitializer() {
    }

    public static CompletableFuture<Void> initialize(Context context, boolean kidMode) {
        // Comparing application contexts, not the passed one, lets every activity of one
        // application share the future.
        Context appContext = context.getApplicationContext();
        if (kidMode) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                    .build());
        }
        if (future == null || app != appContext) {
            app = appContext;
            CompletableFuture<Void> started = new CompletableFuture<>();
            future = started;
            MobileAds.initialize(appContext, status -> started.complete(null));
        }
        return future;
    }
}
