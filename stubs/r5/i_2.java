// Stand-in for UMP consent's OnConsentFormLoadFailureListener.
package r5;

public interface i_2 {
    void onConsentFormLoadFailure(h_2 error);
}
