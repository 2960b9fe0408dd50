/*
 * Binds a newly loaded native ad into the exit screen's ad view and places that view in a
 * container. It destroys any ad the screen held before and wires each asset view by id. It then
 * fills or hides each optional asset and marks the screen's ad as shown, which lets an exit click
 * close the app.
 */
package app.adlisteners;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;
import compresspdf.compress.pdf.compressimage.compress.images.R;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener
{
    public final ExitScreen screen;

    public final NativeAdView adView;
    public final FrameLayout container;

    public NativeAdBinder(ExitScreen exitScreen, NativeAdView nativeAdView, FrameLayout frameLayout)
    {
        this.screen = exitScreen;
        this.adView = nativeAdView;
        this.container = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        // A load can complete after the screen is destroyed, finishing or changing configuration.
        // In that case the ad is not bound.
        if (!((this.screen.isDestroyed()) || this.screen.isFinishing() || this.screen.isChangingConfigurations()))
        {
            NativeAd previousAd = this.screen.nativeAd;
            // The screen owns one ad at a time, so the old ad is destroyed to release it before
            // the new one takes its place.
            if (previousAd != null) {
                previousAd.destroy();
            }
            this.screen.nativeAd = nativeAd;

            // The asset views are registered here, before setNativeAd is called further down.
            this.adView.setMediaView(this.adView.findViewById(R.id.ad_media));
            this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
            this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
            this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
            this.adView.setIconView(this.adView.findViewById(R.id.ad_app_icon));


            ((TextView) this.adView.getHeadlineView()).setText(nativeAd.getHeadline());
            this.adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // A missing body or call to action turns INVISIBLE and keeps its layout space. A
            // missing icon is GONE and frees its space.
            if (nativeAd.getBody() == null) {
                this.adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                this.adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) this.adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                this.adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                this.adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) this.adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                this.adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) this.adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                this.adView.getIconView().setVisibility(View.VISIBLE);
            }

            // This is called only after every asset view has been registered and filled.
            this.adView.setNativeAd(nativeAd);

            VideoController vc = nativeAd.getMediaContent().getVideoController();

            // Video lifecycle callbacks are attached only when the media holds video.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoCallback());
            } else {
                Log.e("AA", "Video status: Ad does not contain a video asset.");
            }

            // Adding a view that already has a parent throws IllegalStateException. Clearing the
            // container first lets the same adView be added again on a later load.
            container.removeAllViews();
            container.addView(this.adView);

            this.screen.adShown = true;
        }
        else
        {
            // Nothing will hold or release this ad, so it is destroyed at once.
            nativeAd.destroy();
        }
    }
}
