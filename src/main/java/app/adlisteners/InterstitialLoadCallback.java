/*
 * Receives the result of an interstitial load, for the splash screen in mode 0 and the main screen
 * in other modes. A loaded ad goes to showInterstitial, which stores it on the activity and
 * attaches a FullScreenCallback with the matching mode. A failed load clears the stored ad, and on
 * the splash screen it also moves straight on.
 */
package app.adlisteners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;
import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

import base.BaseActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
    public final int mode;
    public final BaseActivity activity;

    public InterstitialLoadCallback(BaseActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd)
    {
        // Both branches make the same call, because showInterstitial itself switches on mode.
        switch (mode)
        {
            case 0:
                showInterstitial(interstitialAd);
                break;

            default:
                showInterstitial(interstitialAd);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        switch (mode) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) activity;
                splashActivity.interstitialAd = null;
                // Moving on here keeps startup going when no ad could be loaded.
                splashActivity.goToNextScreen();
                break;
            default:
                ((MainActivity) activity).interstitialAd = null;
                String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
        }
    }

    // the splash screen shows the ad at once, the main screen keeps it for later
    public void showInterstitial(InterstitialAd interstitialAd) {
        switch (mode)
        {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                splashActivity.interstitialAd = interstitialAd;
                interstitialAd.show(splashActivity);
                // FullScreenCallback receives this object as its loader and reads the splash
                // activity back from it.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
                break;

            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.interstitialAd = interstitialAd;
                // The main screen only keeps the ad. FullScreenCallback in mode 1 later opens
                // pendingScreen and may preload another ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
                break;
        }
    }
}
