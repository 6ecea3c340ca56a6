/*
 * Routes a consent-update failure into a ConsentCallback, so failure and form dismissal end
 * gathering through one path.
 */
package callbacks;

import consent.FormError;
import consent.UpdateFailureListener;

import consentflow.ConsentCallback;

/**
 * Kind 1: a failed consent update ends consent gathering the same way a closed form does.
 */
public final class CallbackAdapter implements UpdateFailureListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        switch (kind) {
            case 1:
                ((ConsentCallback) target).onConsentFormDismissed(error);
                return;
        }
    }
}
