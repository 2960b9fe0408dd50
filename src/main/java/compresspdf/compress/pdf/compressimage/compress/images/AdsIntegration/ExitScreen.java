/*
 * Runs an exit confirmation screen. When the network is available it loads either a native ad,
 * which takes priority, or a banner into ad_view_container. It then starts an ExitTimer and routes
 * the three buttons to ExitScreenClickListener instances told apart by an index. The lifecycle
 * callbacks pause, resume and destroy whatever AdView and NativeAd the public fields hold.
 */
package compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.callbacks.BannerAdRunnable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import compresspdf.compress.pdf.compressimage.compress.images.R;

import base.BaseActivity;

import util.AppUtils;

import app.adlisteners.AdFailListener;
import app.adlisteners.ExitScreenClickListener;
import app.adlisteners.ExitTimer;
import app.adlisteners.NativeAdBinder;

public class ExitScreen extends BaseActivity {
    public boolean adShown = false;
    /**
     * Neither ad field is assigned in this class. The lifecycle methods null-check both, so pause,
     * resume and destroy do nothing until something sets them.
     */
    public NativeAd nativeAd;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);

        adContainer = findViewById(R.id.ad_view_container);

        if (AppUtils.isNetworkAvailable(this)) {
            if (AdSettings.showNative) {
                // Inflated without a parent; NativeAdBinder receives this view together with
                // adContainer when the native ad arrives.
                NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_show_medium, null);
                AdRequest adRequest = new AdRequest.Builder().build();
                AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                builder.forNativeAd(new NativeAdBinder(this, nativeAdView, adContainer));
                // Video assets in the native ad start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                // Load failures are reported to AdFailListener rather than handled here.
                AdLoader adLoader = builder.withAdListener(new AdFailListener(ExitScreen.this, 0)).build();
                adLoader.loadAd(adRequest);
            } else if (AdSettings.showBanner) {
                // The banner path is reached only when native ads are off. Posting to the
                // container defers BannerAdRunnable until the UI thread runs its queue, after
                // onCreate returns.
                this.adContainer.post(new BannerAdRunnable(this, 18));
            }
        }

        // The timer starts whether or not an ad was requested.
        ExitTimer exitTimer = new ExitTimer(this);
        exitTimer.start();

        final LinearLayout rateAppButton = findViewById(R.id.btnRateApp);
        final Button yesButton = findViewById(R.id.btnYes);
        final Button noButton = findViewById(R.id.btnNo);

        // A single listener class serves all three buttons; the second argument (0, 1 or 2)
        // selects which action it performs.
        yesButton.setOnClickListener(new ExitScreenClickListener(this, 0));

        noButton.setOnClickListener(new ExitScreenClickListener(this, 1));

        rateAppButton.setOnClickListener(new ExitScreenClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Each ad field is copied to a local and null-checked, then destroyed before
        // super.onDestroy.
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the superclass pause, and resumed in onResume only after the
        // superclass resume.
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }
}
