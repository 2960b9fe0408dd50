/*
 * Displays one PDF, whose path arrives as the "pdfFilePath" Intent extra, in a PDFView set up by
 * PdfConfigurator, and offers a share button for the same path. A banner is posted when the device
 * is online and banners are enabled. The AdView, when set, follows the activity's pause, resume
 * and destroy.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ui.callbacks.BannerAdRunnable;
import androidx.appcompat.widget.Toolbar;
import app.ui.callbacks.SharePdfClickListener;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import billing.TaggedHolder;

import java.io.File;

import util.AppUtils;

import viewer.PdfConfigurator;

public class PDFViewerActivity extends BaseActivity {

    public PDFView pdfView;
    public RelativeLayout shareButton;
    public FrameLayout adViewContainer;
    /**
     * Null until assigned; onPause, onResume and onDestroy each check it first.
     */
    public AdView adView;
    public static final int defaultValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_d_f_viewer);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        adViewContainer = findViewById(R.id.ad_view_container);

        if (AppUtils.isNetworkAvailable(this)) {
            if (AdSettings.showBanner) {
                // Posted to run after the container is attached; 20 is this screen's index.
                adViewContainer.post(new BannerAdRunnable(this, 20));
            }
        }



        pdfView = findViewById(R.id.pdfView);
        shareButton = findViewById(R.id.btnShareMore);
        Intent intent = getIntent();
        // Stays null when there is no Intent.
        String pdfPath = null;
        if (intent != null) {
            pdfPath = intent.getStringExtra("pdfFilePath");
        }


        File file = new File(pdfPath);
        // The file is wrapped in a TaggedHolder with tag 20, and load is called right after the
        // configurator is built.
        new PdfConfigurator(pdfView, new TaggedHolder(file, 20)).load();
        // The share listener gets the path string rather than the File, along with index 4.
        shareButton.setOnClickListener(new SharePdfClickListener(4, this, pdfPath));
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
