// Stand-in for UMP consent's OnConsentInfoUpdateFailureListener.
package consent;

public interface ConsentFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError error);
}
