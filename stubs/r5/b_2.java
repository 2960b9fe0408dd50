// Stand-in for UMP consent's OnConsentFormDismissedListener.
package r5;

public interface b_2 {
    void a();
}
