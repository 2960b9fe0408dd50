// Stand-in for UMP consent's UserMessagingPlatform and its form load listeners:
// getConsentInformation(context) gives the app's one ConsentInformation; loadConsentForm loads the
// form.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    static UserMessagingPlatform instance;
    final Context app;
    /**
     * Held only in memory, unlike UMP, which keeps the consent status across app restarts.
     */
    final ConsentInformation info = new ConsentInformation();

    UserMessagingPlatform(Context app) {
        this.app = app;
    }

    static UserMessagingPlatform forApp(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new UserMessagingPlatform(app);
        }
        return instance;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return forApp(context).info;
    }

    // A form loads only when the last update reported one available.
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        ConsentInformation info = forApp(context).info;
        // No form is downloaded; whether one loads rests only on the flag left by the last update.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.isConsentFormAvailable()) {
                success.onConsentFormLoadSuccess(new ConsentForm(info));
            } else {
                failure.onConsentFormLoadFailure(new FormError());
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
