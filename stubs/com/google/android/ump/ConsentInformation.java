// Stand-in for UMP consent's ConsentInformation (one per app). By default the update succeeds with
// consent not required (status 1) and no form; a test sets formRequired for the form path (form
// available, status 2 until the form is shown) or updateFails for the failure path. Also stands
// in for its nested update listeners.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static boolean formRequired;
    public static boolean updateFails;
    public int status;
    public boolean formAvailable;

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (updateFails) {
                failure.onConsentInfoUpdateFailure(new FormError());
                return;
            }
            formAvailable = formRequired;
            if (status != 3) {
                status = formRequired ? 2 : 1;
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public boolean canRequestAds() {
        return status == 1 || status == 3;
    }

    // 0 unknown, 1 not required, 2 required, 3 obtained
    public int getConsentStatus() {
        return status;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
