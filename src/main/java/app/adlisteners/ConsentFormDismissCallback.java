/*
 * Handles the consent form being dismissed by loading the form again, with a fresh
 * SplashConsentListener as both the success and the failure listener. The form is shown again only
 * while its consent status check passes, and a failed load continues to the app.
 */
package app.adlisteners;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.UserMessagingPlatform;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;

public final class ConsentFormDismissCallback implements OnConsentFormDismissedListener {
    public final SplashConsentListener listener;

    public ConsentFormDismissCallback(SplashConsentListener splashConsentListener) {
        this.listener = splashConsentListener;
    }

    // called when the consent form is dismissed; the reloaded form moves on into the app
    public void onConsentFormDismissed()
    {
        SplashActivity activity = this.listener.activity;
        UserMessagingPlatform.loadConsentForm(activity, new SplashConsentListener(activity), new SplashConsentListener(activity));
    }
}
