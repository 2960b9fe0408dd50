/*
 * Reacts to an ad that fails to load. In mode 0 it marks the exit screen's ad as shown, so an exit
 * click no longer waits for that ad.
 */
package app.adlisteners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;

import base.BaseActivity;

public final class AdFailListener extends AdListener
{
    public final int mode;
    public final BaseActivity activity;

    public AdFailListener(BaseActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        switch (mode)
        {
            case 0:
                // Mode 0 expects the activity to be an ExitScreen, or this cast throws
                // ClassCastException. Other modes ignore the failure.
                ExitScreen exitScreen = (ExitScreen) activity;
                exitScreen.adShown = true;
                break;

            default:
        }
    }
}
