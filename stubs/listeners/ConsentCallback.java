// Stand-in for the User Messaging Platform retry-success callback (renamed). Plain behaviour: clears the retry-in-progress flag under the lock.
package listeners;

import consent.ConsentState;
import consent.UpdateSuccessListener;

public final class ConsentCallback implements UpdateSuccessListener {
    private final ConsentState state;

    public ConsentCallback(int kind, ConsentState state) {
        this.state = state;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (state.lock) {
            state.retryRequestIsInProgress = false;
        }
    }
}
