/*
 * Handles the exit screen's buttons, with the mode picking the action. Mode 0 closes the whole
 * task, 1 closes only this screen, and any other value opens the app's store listing. Mode 0 reads
 * the adShown and nativeAd fields on the screen, which ExitTimer and NativeAdBinder set.
 */
package app.adlisteners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;

import util.AppUtils;

public final class ExitScreenClickListener implements View.OnClickListener
{
    public final int mode;
    public final ExitScreen screen;

    public ExitScreenClickListener(ExitScreen exitScreen, int mode)
    {
        this.mode = mode;
        this.screen = exitScreen;
    }

    @Override
    public void onClick(View view)
    {
        // mode 0: exit the app, 1: close this screen, otherwise: open the store page
        switch (this.mode)
        {
            case 0:
                // Mode 0 exits through finishAffinity on every path but one: online, adShown still
                // false, native ads enabled and no native ad loaded.
                if ((AppUtils.isNetworkAvailable(this.screen)))
                {
                    if (!this.screen.adShown)
                    {
                        if (AdSettings.showNative)
                        {
                            if (this.screen.nativeAd != null)
                            {
                                this.screen.finishAffinity();
                                return;
                            }
                            // In that case the click is ignored and the user stays on the exit
                            // screen. A later click exits once nativeAd is set or adShown turns
                            // true.
                            return;
                        }
                        this.screen.finishAffinity();
                        return;
                    }
                    this.screen.finishAffinity();
                    return;
                }
                this.screen.finishAffinity();
                return;
            case 1:
                this.screen.finish();
                return;
            default:
                Uri marketUri = Uri.parse("market://details?id=" + this.screen.getPackageName());
                Intent launchMarketIntent = new Intent("android.intent.action.VIEW", marketUri);
                // NO_HISTORY keeps the store out of the back stack. NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a task of its own.
                launchMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    this.screen.startActivity(launchMarketIntent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles market: links, startActivity throws
                    // ActivityNotFoundException and the web store page opens instead. This second
                    // launch is not inside a try.
                    this.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.screen.getPackageName())));
                }
        }
    }
}
