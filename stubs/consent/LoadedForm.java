// Stand-in for the User Messaging Platform ConsentForm. Plain behaviour: never built here (no form service); if shown, it closes at once, posting a null error.
package consent;

import android.app.Activity;

public final class LoadedForm {
    public void show(Activity activity, FormDismissedListener listener) {
        MainThread.handler.post(() -> listener.onConsentFormDismissed(null));
    }
}
