// Stand-in for Google Mobile Ads' InterstitialAd. A load never fills: it reports "no fill". A test
// may build one and hand it to a load callback; show() tells the callback that it is showing, and
// dismissal is left to the test or user. loads counts the loads asked for, so a test can see a cap.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static int loads;
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback cb) {
        loads++;
        LoadAdError.post(() -> cb.onAdFailedToLoad(LoadAdError.noFill()));
    }

    // Posted, so a callback set just after show() hears it.
    public void show(Activity activity) {
        LoadAdError.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }
}
