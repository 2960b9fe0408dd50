/*
 * Reacts to an interstitial closing or failing to show, for the splash screen in mode 0 and the
 * main screen otherwise. It reaches the activity through the InterstitialLoadCallback that created
 * it. It then moves the user on and clears the activity's stored ad so that ad is not shown again.
 * After a dismissal it also raises the shared AdSettings.interstitialsShown counter.
 */
package app.adlisteners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;
import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

import util.AppUtils;

public final class FullScreenCallback extends FullScreenContentCallback
{
    public final int mode;
    public final InterstitialAdLoadCallback loader;

    public FullScreenCallback(InterstitialAdLoadCallback loader, int mode)
    {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        // mode 0: splash screen, otherwise: main screen
        switch (mode)
        {
            case 0:
                // The loader must be an InterstitialLoadCallback whose activity matches the mode,
                // or these casts throw ClassCastException.
                SplashActivity splashActivity = (SplashActivity) ((InterstitialLoadCallback) loader).activity;
                AdSettings.interstitialsShown++;
                splashActivity.goToNextScreen();
                splashActivity.interstitialAd = null;
                Log.e("aa", AdSettings.interstitialCap + "\n" + AdSettings.interstitialsShown);
                break;

            default:
                MainActivity mainActivity = (MainActivity) ((InterstitialLoadCallback) loader).activity;
                AdSettings.interstitialsShown++;
                // The screen the user picked before the ad appeared opens only now, after the ad
                // is dismissed.
                mainActivity.openScreen(mainActivity.pendingScreen);
                mainActivity.interstitialAd = null;
                // preload the next interstitial
                if (AppUtils.isNetworkAvailable(mainActivity)) {
                    // A replacement ad is requested only while online and only when
                    // interstitialCap is 0. Its mode-1 load callback stores the ad on mainActivity
                    // without showing it.
                    if (AdSettings.interstitialCap == 0) {
                        InterstitialAd.load(mainActivity, "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx", new AdRequest.Builder().build(), new InterstitialLoadCallback(mainActivity, 1));
                    }
                }

                Log.e("AA", AdSettings.interstitialCap + "\n" + AdSettings.interstitialsShown);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        switch (mode)
        {
            case 0:
                SplashActivity splashActivity = (SplashActivity) ((InterstitialLoadCallback) loader).activity;
                splashActivity.interstitialAd = null;
                // The splash screen still moves on when the ad cannot be shown, so startup does
                // not wait on it.
                splashActivity.goToNextScreen();
                break;

            default:
                MainActivity mainActivity = (MainActivity) ((InterstitialLoadCallback) loader).activity;
                // On the main screen only the ad is dropped. pendingScreen is not opened here and
                // the counter does not change.
                mainActivity.interstitialAd = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
