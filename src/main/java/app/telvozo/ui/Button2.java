/*
 * A general holder with a public target. The house-ad constructor picks an entry, copies its name,
 * description and icon into the view and keeps the entry as target; from caches one holder per
 * application context in static fields and rebuilds it only when that context changes.
 */
package app.telvozo.ui;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

/**
 * A holder whose target is set by its maker: the Application's FirebaseAnalytics (from), the house
 * ad a HouseAdView shows, or any value boxed with the int constructor.
 */
public final class Button2 {
    private static Context app;
    private static Button2 analytics;

    public Object target;

    public Button2(int kind) {
    }

    /** Picks a house ad for the view and fills the view with it. */
    public Button2(Context context, HouseAdView view, boolean kidMode) {
        // A new unseeded Random per call, so repeated views can show different entries.
        HouseAd ad = HouseAd.pick(kidMode, new Random());
        target = ad;
        view.setAdText(context.getString(ad.nameRes));
        view.setAppDescription(context.getString(ad.descriptionRes));
        view.setAppIcon(ad.iconRes);
    }

    /** One holder per Application, targeting its FirebaseAnalytics. */
    public static Button2 from(Context context) {
        Context appContext = context.getApplicationContext();
        if (analytics == null || app != appContext) {
            app = appContext;
            analytics = new Button2(0);
            analytics.target = FirebaseAnalytics.getInstance(appContext);
        }
        return analytics;
    }
}
