// Stand-in for UMP consent's internal entry point: zza(context) gives the app's one consent
// object; zzb() its ConsentInformation, zzc() the form loader, whose zzb loads the form.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInformation;

public class zza {
    static zza instance;
    final Context app;
    final ConsentInformation info = new ConsentInformation();

    zza(Context app) {
        this.app = app;
    }

    public static zza zza(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new zza(app);
        }
        return instance;
    }

    public ConsentInformation zzb() {
        return info;
    }

    public zza zzc() {
        return this;
    }

    // A form loads only when the last update reported one available.
    public void zzb(r5.e_2 success, r5.i_2 failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.isConsentFormAvailable()) {
                success.onConsentFormLoadSuccess(new r5.c_2(info));
            } else {
                failure.onConsentFormLoadFailure(new r5.h_2());
            }
        });
    }
}
