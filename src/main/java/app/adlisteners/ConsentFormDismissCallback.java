package app.adlisteners;

import com.google.android.gms.internal.consent_sdk.zza;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;

import r5.b_2;

public final class ConsentFormDismissCallback implements b_2 {
    public final SplashConsentListener listener;

    public ConsentFormDismissCallback(SplashConsentListener splashConsentListener) {
        this.listener = splashConsentListener;
    }

    // called when the consent form is dismissed; the reloaded form moves on into the app
    public void a()
    {
        SplashConsentListener splashConsentListener = this.listener;
        SplashActivity activity = splashConsentListener.activity;
        zza.zza(activity).zzc().zzb(new SplashConsentListener(activity), new SplashConsentListener(activity));
    }
}
