/*
 * Logs both fields of a result under the tag "result", joined by "::". It grants premium on the
 * activity only when the first field is 0.
 */
package app.adlisteners;

import android.util.Log;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.PremiumActivity;

import w2.g_2;

public final class PremiumResultHandler
{
    public final PremiumActivity activity;

    public PremiumResultHandler(PremiumActivity premiumActivity)
    {
        this.activity = premiumActivity;
    }

    public void handleResult(g_2 result)
    {
        Log.e("result", result.a + "::" + result.b);
        // 0 means the request succeeded
        if (result.a == 0)
        {
            activity.grantPremium();
        }
    }
}
