/*
 * Two instances work together: the success listener holds a done instance, and it either shows the
 * loaded form with done as its dismiss listener or calls done straight away. done logs any error,
 * starts ads when consent allows them and they have not yet started, and always passes analytics
 * consent on.
 */
package consentflow;

import android.util.Log;

import app.telvozo.ui.SmartAdActivity;

import com.weldavel.telvozo.SmartAdView;

import consent.ConsentState;
import consent.FormDismissedListener;
import consent.FormError;
import consent.LoadedForm;
import consent.UpdateSuccessListener;

/**
 * As (activity, manager) it ends consent gathering: ads start once consent allows them, and
 * analytics consent is passed on. As (manager, activity, done) it is the update's success
 * listener: it shows a needed consent form, or goes straight to done.
 */
public final class ConsentCallback implements UpdateSuccessListener, FormDismissedListener {
    public final SmartAdActivity activity;
    public final ConsentManager manager;
    public final ConsentCallback done;

    public ConsentCallback(SmartAdActivity activity, ConsentManager manager) {
        this.activity = activity;
        this.manager = manager;
        this.done = null;
    }

    public ConsentCallback(ConsentManager manager, SmartAdActivity activity, ConsentCallback done) {
        this.activity = activity;
        this.manager = manager;
        this.done = done;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("SmartAdActivity", "Consent gathering error " + error.getErrorCode() + ": " + error.getMessage());
        }
        // The same gate as SmartAdActivity.onStart: ads start at most once per activity.
        if (((ConsentState) manager.consentInfo).canRequestAds() && !activity.adsStarted) {
            activity.adsStarted = true;
            // A null ad view means nothing loads; adsStarted stays true either way.
            SmartAdView adView = activity.createAdView();
            if (adView != null) {
                adView.loadAds();
            }
        }
        // Runs whether or not ads started, so analytics consent follows every end of gathering.
        activity.logConsentAnalytics();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentState state = (ConsentState) manager.consentInfo;
        LoadedForm form = (LoadedForm) state.formLoader.loadedForm.get();
        // A form is shown only when one has loaded and ads are still not allowed; otherwise
        // gathering ends now with no error.
        if (form != null && !state.canRequestAds()) {
            form.show(activity, done);
        } else {
            done.onConsentFormDismissed(null);
        }
    }
}
