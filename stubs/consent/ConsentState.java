// Stand-in for the User Messaging Platform ConsentInformation. Plain behaviour: reads the stored consent_status (0 unknown, 1 not required, 2 required, 3 obtained) and privacy-options status (1 unknown, 2 not required, 3 required).
package consent;

public final class ConsentState {
    static final String PRIVACY_OPTIONS = "privacy_options_requirement";

    public final Object lock = new Object();
    public boolean updateRequested;
    public Object params;
    public final ConsentComponent component;
    public boolean retryRequestIsInProgress;
    public final ConsentStorage storage;
    public final FormLoader formLoader = new FormLoader();

    ConsentState(ConsentComponent component, ConsentStorage storage) {
        this.component = component;
        this.storage = storage;
    }

    public boolean canRequestAds() {
        int status = storage.prefs.getInt("consent_status", 0);
        return status == 1 || status == 3;
    }

    public boolean hasStoredStatus() {
        return storage.prefs.contains("consent_status");
    }

    public int getStatus() {
        return storage.prefs.getInt(PRIVACY_OPTIONS, 1);
    }

    public boolean consentInfoUpdateHasBeenCalled() {
        synchronized (lock) {
            return updateRequested;
        }
    }
}
