// Stand-in for Google Mobile Ads' NativeAd. No load ever fills one; a test may build one with its
// own values and hand it to an OnNativeAdLoadedListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final Image icon;
    /**
     * Its media never holds video, unlike a real native ad, which may carry video content.
     */
    public final MediaContent mediaContent = new MediaContent(new VideoController(false));
    public boolean destroyed;

    public NativeAd(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /**
     * Only records the call, whereas the real destroy releases the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
