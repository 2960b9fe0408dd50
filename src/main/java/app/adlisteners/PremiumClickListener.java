/*
 * Handles clicks on the premium screen, with the mode picking the action. 0 starts a product
 * query, 1 opens the main screen, and any other value opens the about screen.
 */
package app.adlisteners;

import android.content.Intent;
import android.view.View;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AboutUsActivity;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.PremiumActivity;
import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

public final class PremiumClickListener implements View.OnClickListener {

    public final int mode;

    public final PremiumActivity activity;


    public PremiumClickListener(PremiumActivity premiumActivity, int mode)
    {
        this.mode = mode;
        this.activity = premiumActivity;
    }

    @Override
    public void onClick(View view)
    {
        switch (this.mode)
        {
            case 0:
                // Any exception from the query is printed and swallowed, so a failed query leaves
                // the user on this screen instead of crashing.
                try
                {
                    activity.queryProductDetails();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case 1:
                activity.startActivity(new Intent(this.activity, MainActivity.class));
                break;

            default:
                // The about screen is started from the application context rather than from the
                // activity.
                activity.startActivity(new Intent(activity.getApplicationContext(), AboutUsActivity.class));
        }
    }
}
