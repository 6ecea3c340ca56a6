/*
 * Starts ads for subclass activities only once consent allows them. Each onStart builds consent
 * request parameters, marks an update as requested and hands a ConsentUpdateTask to the consent
 * component's executor. If consent already permits ads, it loads ads through the subclass's view
 * at most once. Every start ends by reporting the analytics consent flag to Firebase. Subclasses
 * supply the ad view and may return null.
 */
package app.telvozo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.z0_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weldavel.telvozo.SmartAdView;

import callbacks.CallbackAdapter;
import consent.ConsentExecutor;
import consent.ConsentComponent;
import consent.ConsentState;
import consent.ConsentUpdateTask;
import consentflow.ConsentCallback;
import consentflow.ConsentManager;
import holders.ValueHolder;
import requests.ParamsBuilder;

public abstract class SmartAdActivity extends Activity {
    public boolean adsStarted = false;

    /**
     * analytics is true only when a stored status exists and the "consent_status" preference
     * equals 1; a missing key reads as 0 and gives false.
     */
    public final void logConsentAnalytics() {
        ConsentManager consent = ConsentManager.getInstance(this);
        Button2 analyticsHolder = Button2.from(this);
        ConsentState consentState = (ConsentState) consent.consentInfo;
        @SuppressLint("VisibleForTests") boolean analytics = consentState.hasStoredStatus() && consentState.storage.prefs.getInt("consent_status", 0) == 1;
        Log.d("SmartAdActivity", "analytics: " + analytics);
        h0_2 measurement = ((FirebaseAnalytics) analyticsHolder.target).a;
        measurement.a(new W_2(measurement, analytics));
    }

    public abstract SmartAdView createAdView();

    @Override
    public void onStart() {
        super.onStart();

        ConsentManager consent = ConsentManager.getInstance(this);
        ConsentCallback done = new ConsentCallback(this, consent);

        z0_2 params = new ParamsBuilder(this, 28).build();
        Button2 paramsHolder = new Button2(22);
        paramsHolder.target = params;
        ValueHolder request = new ValueHolder(paramsHolder);
        ConsentState consentState = (ConsentState) consent.consentInfo;
        ConsentCallback updateCallback = new ConsentCallback(consent, this, done);
        CallbackAdapter failureCallback = new CallbackAdapter(1, done);
        // updateRequested is set under consentState.lock, before the params are stored and the
        // task is handed to the executor.
        synchronized (consentState.lock) {
            consentState.updateRequested = true;
        }
        consentState.params = request;
        ConsentComponent requester = consentState.component;
        // The canRequestAds check below reads whatever consent state is current when execute
        // returns.
        ConsentUpdateTask task = new ConsentUpdateTask(requester, this, request, updateCallback, failureCallback, 0);
        ((ConsentExecutor) requester.executor).execute(task);

        // When ads are not yet allowed nothing loads here and adsStarted stays false, so a later
        // onStart can try again.
        if (((ConsentState) consent.consentInfo).canRequestAds()) {
            Log.d("SmartAdActivity", "can immediately load ads");
            // adsStarted gates ad loading: createAdView and loadAds run at most once per
            // activity instance, even across repeated starts.
            if (!adsStarted) {
                adsStarted = true;

                SmartAdView adview = createAdView();
                // A null view is only logged, but adsStarted is already true, so later starts
                // never ask for a view again.
                if (adview != null) {
                    adview.loadAds();
                } else {
                    Log.w("SmartAdActivity", "Not loading ads because there is no smart ad view");
                }
            }
        }

        // Runs on every start, whether or not ads were loaded.
        logConsentAnalytics();
    }
}
