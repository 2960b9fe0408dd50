package app.adlisteners;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;

import r5.c_2;
import r5.h_2;

public final class SplashConsentListener implements r5.j_2, r5.e_2, r5.i_2
{
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess()
    {
        SplashActivity activity = this.activity;

        if (activity.consentInformation.isConsentFormAvailable())
        {
            // loads the consent form with this class as success and failure listener
            zza.zza(activity).zzc().zzb(new SplashConsentListener(activity), new SplashConsentListener(activity));

        }
        else
        {
            activity.continueToApp();
        }

        if ((activity.consentInformation.canRequestAds()) && (!activity.adsInitialized.getAndSet(true)))
        {
            MobileAds.initialize(activity);
        }
    }

    @Override
    public void onConsentFormLoadSuccess(c_2 form)
    {
        SplashActivity activity = this.activity;

        // 2 = consent required; otherwise consent is already settled and the app goes on
        if (activity.consentInformation.getConsentStatus() == 2)
            form.show(this.activity, new ConsentFormDismissCallback(this));
        else
            activity.continueToApp();
    }

    @Override
    public void onConsentFormLoadFailure(h_2 error)
    {
        SplashActivity activity = this.activity;
        activity.continueToApp();
    }
}
