// Stand-in for the User Messaging Platform consent-info update request. Plain behaviour: no consent message exists, so it stores consent_status 1 (not required) and privacy options 2 (not required), then posts success to the main looper.
package consent;

import android.app.Activity;

public final class ConsentUpdateTask implements Runnable {
    private final ConsentComponent component;
    private final UpdateSuccessListener onSuccess;

    public ConsentUpdateTask(ConsentComponent component, Activity activity, Object params,
            UpdateSuccessListener onSuccess, UpdateFailureListener onFailure, int kind) {
        // Activity, params and failure listener are dropped; UMP asks its server and may report
        // failure, this never does.
        this.component = component;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ConsentState state = (ConsentState) ((LazyProvider) component.consentInfoProvider).get();
        state.storage.prefs.edit()
                .putInt("consent_status", 1)
                .putInt(ConsentState.PRIVACY_OPTIONS, 2)
                .apply();
        MainThread.handler.post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
