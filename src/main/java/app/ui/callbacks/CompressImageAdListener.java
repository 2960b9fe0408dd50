/*
 * Fills a native ad view when a NativeAd arrives for CompressImageActivity and puts that view in a
 * container. It first drops the ad if the activity is going away. It then destroys any ad the
 * activity held before, stores the new one in the activity's nativeAd field, binds the headline,
 * body, call to action and icon views, registers the ad with the view, and swaps the container's
 * contents for the view. The activity's nativeAd field is shared state: each load here replaces
 * and destroys the previous ad.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import compresspdf.compress.pdf.compressimage.compress.images.CompressImageActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

public final class CompressImageAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final CompressImageActivity activity;
    public final NativeAdView adView;
    public final FrameLayout container;

    public CompressImageAdListener(CompressImageActivity compressImageActivity, NativeAdView nativeAdView, FrameLayout frameLayout) {
        this.activity = compressImageActivity;
        this.adView = nativeAdView;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        CompressImageActivity compressImageActivity = this.activity;
        // An ad that arrives after the activity is destroyed, finishing or being recreated for a
        // configuration change is destroyed at once, so it is neither kept nor shown.
        if (compressImageActivity.isDestroyed() || compressImageActivity.isFinishing() || compressImageActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // Destroying the earlier ad before overwriting the field means this listener leaves at
        // most one live ad on the activity.
        NativeAd previousAd = compressImageActivity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        compressImageActivity.nativeAd = nativeAd;
        NativeAdView nativeAdView = this.adView;
        // The asset views are looked up by id inside the ad view, so its layout must contain all
        // four ids; the headline cast below also assumes a TextView.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // Missing body or call to action uses INVISIBLE, which keeps the layout space,
            // while a missing icon uses GONE.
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
        // The ad is attached only after every asset view has been filled, so the view is tied to
        // the ad with its final content.
        nativeAdView.setNativeAd(nativeAd);
        FrameLayout frameLayout = this.container;
        // The container is emptied first, so repeated loads leave a single ad view as its only
        // child.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
