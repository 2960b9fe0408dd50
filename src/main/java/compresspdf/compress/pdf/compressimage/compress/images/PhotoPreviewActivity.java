/*
 * Shows one image, whose path comes as the "sharePath" Intent extra and is loaded with Glide into
 * previewImage. A share button is dispatched through ClickDispatcher. An extra named "view"
 * changes the title text to "Preview". A banner is posted when the device is online and banners
 * are enabled, and the AdView follows the lifecycle when set.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.callbacks.BannerAdRunnable;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;
import ui.ClickDispatcher;

import com.bumptech.glide.Glide;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.google.android.gms.ads.AdView;

import java.io.File;

import util.AppUtils;

public class PhotoPreviewActivity extends BaseActivity {

    public ImageView previewImage;
    public RelativeLayout shareButton;
    public Uri imageUri;
    public FrameLayout adViewContainer;
    public AdView adView;

    public static final int defaultValue;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_screen_photo);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        adViewContainer = findViewById(R.id.ad_view_container);

        if (AppUtils.isNetworkAvailable(this)) {
            if (AdSettings.showBanner) {
                // 21 is this screen's index for the banner runnable.
                adViewContainer.post(new BannerAdRunnable(this, 21));
            }
        }

        shareButton = findViewById(R.id.btnShareMore);
        TextView previewTitle = findViewById(R.id.tvPreview);
        previewImage = findViewById(R.id.ivPreview);
        Intent intent = getIntent();
        // Without this extra nothing is loaded and imageUri stays null, but the share button is
        // still wired below.
        if (intent.hasExtra("sharePath")) {
            String imagePath = intent.getStringExtra("sharePath");

            // Only the presence of the extra matters; its value is never read.
            if (intent.hasExtra("view")) {
                previewTitle.setText("Preview");
            }

            imageUri = Uri.fromFile(new File(imagePath));
            // Glide loads asynchronously and ties the request to this activity's lifecycle.
            Glide.with(this).load(imageUri).into(previewImage);
        }
        shareButton.setOnClickListener(new ClickDispatcher(this, 5));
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
