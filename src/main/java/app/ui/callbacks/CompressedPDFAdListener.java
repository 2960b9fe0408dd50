/*
 * Binds a freshly loaded NativeAd into a native ad view for CompressedPDFActivity and shows that
 * view in a frame. An ad that arrives while the activity is destroyed, finishing or changing
 * configuration is destroyed at once. Otherwise the ad held in the activity's nativeAd field is
 * destroyed and replaced. Then the headline, body, call to action and icon views are filled, the
 * ad is set on the view, and the view becomes the frame's only child. Each load here therefore
 * retires the ad from the previous load.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import compresspdf.compress.pdf.compressimage.compress.images.CompressedPDFActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

public final class CompressedPDFAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final CompressedPDFActivity activity;
    public final NativeAdView adView;
    public final FrameLayout container;

    public CompressedPDFAdListener(CompressedPDFActivity compressedPDFActivity, NativeAdView nativeAdView, FrameLayout frameLayout) {
        this.activity = compressedPDFActivity;
        this.adView = nativeAdView;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        CompressedPDFActivity compressedPDFActivity = this.activity;
        // Late callbacks are common when a load outlives its screen; destroying the ad here avoids
        // holding it for an activity that will not show it.
        if (compressedPDFActivity.isDestroyed() || compressedPDFActivity.isFinishing() || compressedPDFActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The old ad is released before the field is overwritten; otherwise the reference to it
        // would be lost without ever being destroyed.
        NativeAd previousAd = compressedPDFActivity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        compressedPDFActivity.nativeAd = nativeAd;
        NativeAdView nativeAdView = this.adView;
        // Every asset view is found by id inside the ad view, so the inflated layout must provide
        // these ids, and the cast just below needs a TextView.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // Missing body or call to action stays INVISIBLE and keeps its space; a missing
            // icon is GONE and collapses.
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs after the assets are bound, so the ad is attached to a view that
        // already shows its final content.
        nativeAdView.setNativeAd(nativeAd);
        FrameLayout frameLayout = this.container;
        // Clearing first means a second load replaces the shown ad view instead of stacking
        // another one in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
