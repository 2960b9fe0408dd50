/*
 * Drives the consent step on the splash screen. After the consent info updates, it loads the form
 * when one is available and otherwise continues to the app. A loaded form is shown or skipped by
 * its status, and a load failure also continues. Dismissing a shown form reloads it through
 * ConsentFormDismissCallback, so this class is entered again until the status no longer calls for
 * the form.
 */
package app.adlisteners;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;

public final class SplashConsentListener implements OnConsentInfoUpdateSuccessListener, OnConsentFormLoadSuccessListener, OnConsentFormLoadFailureListener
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
            UserMessagingPlatform.loadConsentForm(activity, new SplashConsentListener(activity), new SplashConsentListener(activity));

        }
        else
        {
            activity.continueToApp();
        }

        // This check runs after either branch above. getAndSet(true) returns the old value, so
        // MobileAds.initialize runs at most once even if this callback fires again.
        if ((activity.consentInformation.canRequestAds()) && (!activity.adsInitialized.getAndSet(true)))
        {
            MobileAds.initialize(activity);
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form)
    {
        SplashActivity activity = this.activity;

        // 2 = consent required; otherwise consent is already settled and the app goes on
        if (activity.consentInformation.getConsentStatus() == 2)
            form.show(this.activity, new ConsentFormDismissCallback(this));
        else
            activity.continueToApp();
    }

    @Override
    public void onConsentFormLoadFailure(FormError error)
    {
        SplashActivity activity = this.activity;
        // A form that fails to load does not hold up startup.
        activity.continueToApp();
    }
}
