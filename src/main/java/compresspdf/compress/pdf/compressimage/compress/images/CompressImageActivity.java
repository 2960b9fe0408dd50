/*
 * Shows the compressed images passed in by the launching intent. When the network is up, it also
 * fills an ad container with either a native ad or an adaptive banner. onCreate picks the ad from
 * the image count and the AdSettings flags, and loadBanner builds the banner once the container
 * exists. The lifecycle methods pause, resume and destroy whichever ad objects are set.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.adlisteners.AdFailListener;
import app.ui.callbacks.CompressImageAdListener;
import app.ui.callbacks.CompressImageRunnable;

import base.BaseActivity;

import java.util.ArrayList;

import util.AppUtils;

import adapters.ItemAdapter;

public class CompressImageActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList resultImages;
    public FrameLayout adContainer;
    /**
     * Set only by loadBanner and null until then, which is why each lifecycle method checks it
     * first.
     */
    public AdView adView;
    public NativeAd nativeAd;

    /**
     * Creates a fresh AdView on each call and clears the container before adding it, so the
     * container holds only the newest banner.
     */
    public static void loadBanner(CompressImageActivity activity) {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        // Adaptive banner width: the container's width, or the screen width before layout
        float width = activity.adContainer.getWidth();
        if (width == 0.0f) {
            width = metrics.widthPixels;
        }
        // The adaptive size takes dp, so pixels are divided by density. A 1080 px screen at
        // density 2.75 gives 392.7, which is cut to 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
        activity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Navigating up acts like the back key, and returning true marks the event handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_image);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.adContainer = findViewById(R.id.ad_view_container);
        this.recyclerView = findViewById(R.id.rvImageCompressed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        Intent intent = getIntent();
        if (intent.hasExtra("resultImage")) {
            this.resultImages = (ArrayList) intent.getSerializableExtra("resultImage");
        }
        ItemAdapter itemAdapter = new ItemAdapter(this, this.resultImages, 1);
        this.recyclerView.setAdapter(itemAdapter);
        // No ad is requested offline. Above five images the native ad is used when enabled, with
        // the banner as fallback, and five or fewer only ever get the banner.
        if (AppUtils.isNetworkAvailable(this)) {
            if (this.resultImages.size() > 5) {
                if (AdSettings.showNative) {
                    NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_show_small, null);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The inflated view and the container go to the success listener, and load
                    // failures go to AdFailListener.
                    new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(new CompressImageAdListener(this, nativeAdView, adContainer)).withAdListener(new AdFailListener(this, 1)).build().loadAd(adRequest);
                } else if (AdSettings.showBanner) {
                    // Posting defers the banner until the UI thread handles this message, giving
                    // layout a chance to set the container's width.
                    this.adContainer.post(new CompressImageRunnable(this, 0));
                }
            } else if (AdSettings.showBanner) {
                this.adContainer.post(new CompressImageRunnable(this, 1));
            }
        }
    }

    @Override
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        // Ads are released before super.onDestroy() so their resources go with the screen.
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            // The banner is paused before the activity pauses and resumed after it resumes,
            // bracketing the visible period.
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
