// Stand-in for the User Messaging Platform update-failure listener. Plain behaviour: called with the error when an update fails.
package consent;

public interface UpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
