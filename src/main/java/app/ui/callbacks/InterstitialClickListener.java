package app.ui.callbacks;

import android.view.View;

import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

/**
 * Modes 0, 1 and any other value choose screens 1, 2 and 3. The choice is stored in pendingScreen
 * so the screen can still open after the interstitial.
 */
public final class InterstitialClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public InterstitialClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.pendingScreen = 1;
                // Without a loaded interstitial the screen opens directly. Otherwise it is left to
                // whatever runs after the ad, driven by pendingScreen.
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(1);
                    return;
                }
            case 1:
                this.activity.pendingScreen = 2;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(2);
                    return;
                }
            default:
                this.activity.pendingScreen = 3;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(3);
                    return;
                }
        }
    }
}
