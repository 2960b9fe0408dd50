/*
 * Shows saved results in two tabs, compressed photos and compressed PDFs, inside a ViewPager tied
 * to a TabLayout, with a TabSelectedListener for tab changes. A banner is posted to its container
 * when online and banners are on. The AdView, when set, follows pause, resume and destroy.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.ui.callbacks.BannerAdRunnable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import fragments.CompressedPdfsFragment;
import fragments.CompressedPhotosFragment;

import pager.TabPagerAdapter;

import tabs.TabSelectedListener;

public class MyCreationActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public FrameLayout adViewContainer;
    /**
     * Null until assigned; each lifecycle method checks it before use.
     */
    public AdView adView;
    public static final int defaultValue;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        adViewContainer = findViewById(R.id.ad_view_container);

        if (util.AppUtils.isNetworkAvailable(this)) {
            if (AdSettings.showBanner) {
                // Posted so that it runs on the UI thread after the container is attached; 19 is
                // the index this screen passes.
                adViewContainer.post(new BannerAdRunnable(this, 19));
            }
        }

        // Initialize Views
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Setup Adapter
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragments and titles are appended in pairs, so index 0 is photos and index 1 is PDFs in
        // both lists, which keeps the two lists the same length and order.
        pagerAdapter.fragments.add(new CompressedPhotosFragment());
        pagerAdapter.titles.add("Compressed Photos");
        pagerAdapter.fragments.add(new CompressedPdfsFragment());
        pagerAdapter.titles.add("Compressed PDFs");
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // pager's adapter.
        viewPager.setAdapter(pagerAdapter);

        // Setup TabLayout with ViewPager
        tabLayout.setupWithViewPager(viewPager);

        // Handle Tab Selection
        TabSelectedListener tabListener = new TabSelectedListener(this, 1);
        // Adds to the tab layout's listener list, skipping duplicates by equals.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    static {
        defaultValue = 0;
    }


    @Override
    public final boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }




    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }


        super.onDestroy();
    }



    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
