// Stand-in for UMP consent's OnConsentInfoUpdateSuccessListener.
package r5;

public interface j_2 {
    void onConsentInfoUpdateSuccess();
}
