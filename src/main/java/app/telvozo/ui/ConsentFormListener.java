/*
 * Dispatches on kind; only kind 1 has behaviour, and any other kind leaves the callback without
 * effect.
 */
package app.telvozo.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import consent.FormDismissedListener;
import consent.FormError;

/**
 * Kind 1: the privacy-options form has closed or could not be shown. An error is logged and shown
 * in a short toast; null means the form closed normally.
 */
public final class ConsentFormListener implements FormDismissedListener {
    public final int kind;
    public final Activity activity;

    public ConsentFormListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        switch (kind) {
            case 1:
                if (error != null) {
                    // The error code goes only to the log; the toast shows just the message.
                    Log.w("ConsentFormListener", "Privacy options form error " + error.getErrorCode() + ": " + error.getMessage());
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
