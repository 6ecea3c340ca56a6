// Stand-in for the User Messaging Platform retry-failure callback (renamed). Plain behaviour: logs the error and clears the retry-in-progress flag under the lock.
package support;

import android.util.Log;

import consent.ConsentState;
import consent.FormError;
import consent.UpdateFailureListener;

public final class Holder implements UpdateFailureListener {
    private final ConsentState state;

    public Holder(int kind, ConsentState state) {
        this.state = state;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("UserMessagingPlatform", "Retry request failed: " + error.getMessage());
        synchronized (state.lock) {
            state.retryRequestIsInProgress = false;
        }
    }
}
