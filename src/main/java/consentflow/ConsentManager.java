/*
 * Caches one manager per application context in static fields and reads the consent state once, at
 * construction, from the component's provider.
 */
package consentflow;

import android.content.Context;

import consent.ConsentComponent;
import consent.LazyProvider;

/**
 * One per Application. consentInfo is the same ConsentState the consent component hands out.
 */
public final class ConsentManager {
    private static Context app;
    private static ConsentManager instance;

    public final Object consentInfo;

    private ConsentManager(Context appContext) {
        consentInfo = ((LazyProvider) ConsentComponent.from(appContext).consentInfoProvider).get();
    }

    public static ConsentManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the cached manager and reads the state again.
        if (instance == null || app != appContext) {
            app = appContext;
            instance = new ConsentManager(appContext);
        }
        return instance;
    }
}
