// Stand-in for the library's back-invoked callback function (a no-argument action).
package ui;

public interface BackInvokedHandler {
    void onBackInvoked();
}
