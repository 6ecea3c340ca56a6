// Stand-in for the User Messaging Platform update-success listener. Plain behaviour: called when an update has succeeded.
package consent;

public interface UpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
