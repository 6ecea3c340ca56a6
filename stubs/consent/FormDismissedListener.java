// Stand-in for the User Messaging Platform form-dismissed listener. Plain behaviour: called with the error, or null when the form closed normally.
package consent;

public interface FormDismissedListener {
    void onConsentFormDismissed(FormError error);
}
