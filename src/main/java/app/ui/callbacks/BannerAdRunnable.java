/*
 * Loads an anchored adaptive banner into the ad container of one screen. run chooses the screen by
 * kind, casts the held activity to that type, and stores the new AdView in the screen's adView
 * field. The kind must match the activity, or the cast throws. loadBanner does the shared work of
 * placing the view, sizing it and requesting the ad.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;
import compresspdf.compress.pdf.compressimage.compress.images.MyCreationActivity;
import compresspdf.compress.pdf.compressimage.compress.images.PDFViewerActivity;
import compresspdf.compress.pdf.compressimage.compress.images.PhotoPreviewActivity;
import compresspdf.compress.pdf.compressimage.compress.images.SelectedImageActivity;

/**
 * Posted to a screen's ad container: kinds 18 to 22 load the adaptive banner of ExitScreen,
 * MyCreationActivity, PDFViewerActivity, PhotoPreviewActivity and SelectedImageActivity.
 */
public final class BannerAdRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public BannerAdRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18:
                ExitScreen exitScreen = (ExitScreen) this.activity;
                exitScreen.adView = loadBanner(exitScreen, exitScreen.adContainer);
                return;
            case 19:
                MyCreationActivity myCreation = (MyCreationActivity) this.activity;
                myCreation.adView = loadBanner(myCreation, myCreation.adViewContainer);
                return;
            case 20:
                PDFViewerActivity pdfViewer = (PDFViewerActivity) this.activity;
                pdfViewer.adView = loadBanner(pdfViewer, pdfViewer.adViewContainer);
                return;
            case 21:
                PhotoPreviewActivity preview = (PhotoPreviewActivity) this.activity;
                preview.adView = loadBanner(preview, preview.adViewContainer);
                return;
            // Kind 22 lands here, and so does any kind the cases above do not match.
            default:
                SelectedImageActivity selected = (SelectedImageActivity) this.activity;
                selected.adView = loadBanner(selected, selected.adContainer);
        }
    }

    /**
     * Replaces the container's views with a banner as wide as the container, or the screen before
     * layout, in dp.
     */
    public static AdView loadBanner(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing first keeps a repeated run from stacking banners in one container.
        container.removeAllViews();
        container.addView(adView);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Before layout the container's width is 0, so the screen's pixel width is used instead.
        float width = container.getWidth();
        if (width == 0.0f) {
            width = metrics.widthPixels;
        }
        // The adaptive size takes dp, so pixels are divided by density: 1080 px at density 2.75 is
        // 392.7, which the cast truncates to 392 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / metrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
        // Returned so the caller can hold the view in its own adView field.
        return adView;
    }
}
