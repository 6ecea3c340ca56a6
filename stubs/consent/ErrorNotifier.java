// Stand-in for the User Messaging Platform error dispatch. Plain behaviour: hands the listener a FormError with the code and this stand-in's message for it.
package consent;

public final class ErrorNotifier implements Runnable {
    private static final String[] MESSAGES = {
        "No consent information",
        "No privacy options form is available",
        "Privacy options are not required",
        "No privacy options form is ready",
    };

    private final FormDismissedListener listener;
    private final int code;

    public ErrorNotifier(FormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(code, MESSAGES[code]));
    }
}
