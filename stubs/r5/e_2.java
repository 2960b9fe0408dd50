// Stand-in for UMP consent's OnConsentFormLoadSuccessListener.
package r5;

public interface e_2 {
    void onConsentFormLoadSuccess(c_2 form);
}
