/*
 * Lists the compressed PDF results passed in by the intent. When the network is up, it also shows
 * a native ad or an adaptive banner below them. onCreate picks the ad from the result count and
 * the AdSettings flags, and loadBanner sizes and loads the banner. The lifecycle methods pause,
 * resume and destroy whichever ad objects are set.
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
import app.ui.callbacks.CompressedPDFAdListener;
import app.ui.callbacks.CompressedPDFRunnable;

import base.BaseActivity;

import java.util.ArrayList;

import util.AppUtils;

import adapters.ItemAdapter;

public class CompressedPDFActivity extends BaseActivity {
    public RecyclerView recyclerView;
    /**
     * Starts empty, so without a "compressResult" extra the size check in onCreate reads 0 and
     * only the banner branch can run.
     */
    public ArrayList compressedResults = new ArrayList();
    public FrameLayout adContainer;
    public AdView adView;
    public NativeAd nativeAd;

    /**
     * Creates a new AdView each call, clears the container, and takes the width from the container
     * or, before layout, from the screen.
     */
    public static void loadBanner(CompressedPDFActivity activity) {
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
        // Width is turned into dp for the adaptive size, so a 720 px container at density 2.0 asks
        // for a 360 dp banner.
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
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compressed);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.adContainer = findViewById(R.id.ad_view_container);
        this.recyclerView = findViewById(R.id.rvCompressedPDF);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        Intent intent = getIntent();
        if (intent.hasExtra("compressResult")) {
            ArrayList results = (ArrayList) intent.getSerializableExtra("compressResult");
            this.compressedResults = results;
            // The adapter is set only when results arrive; without the extra the RecyclerView has
            // no adapter.
            this.recyclerView.setAdapter(new ItemAdapter(this, results, 3));
        }
        // Offline, no ad loads. Above five results the native ad is tried when enabled, else the
        // banner, and otherwise only the banner flag matters.
        if (AppUtils.isNetworkAvailable(this)) {
            if (this.compressedResults.size() > 5) {
                if (AdSettings.showNative) {
                    NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_show_small, null);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The loaded ad goes to a listener holding the inflated view and the
                    // container, and failures go to AdFailListener.
                    new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(new CompressedPDFAdListener(this, nativeAdView, adContainer)).withAdListener(new AdFailListener(this, 2)).build().loadAd(adRequest);
                } else if (AdSettings.showBanner) {
                    // Posting delays the banner until the UI thread handles this message, giving
                    // layout a chance to set the container's width.
                    this.adContainer.post(new CompressedPDFRunnable(this, 0));
                }
            } else if (AdSettings.showBanner) {
                this.adContainer.post(new CompressedPDFRunnable(this, 1));
            }
        }
    }

    @Override
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            // Destroyed before super.onDestroy() so the ad's resources go with the screen.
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
        AdView adView = this.adView;
        if (adView != null) {
            // Pausing before super here and resuming after super in onResume brackets the banner's
            // visible time.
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
