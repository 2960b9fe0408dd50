/*
 * Shows the images passed in under "dataSelected", lets a seek bar and a compress button drive
 * compression through ProgressSeekBarListener and ClickDispatcher, and shows a banner when
 * allowed. compressImage downsamples one image to fit within 612 by 816, applies its EXIF
 * rotation, writes a JPEG at the current quality into Documents/CompressPDF_Images/Images and
 * returns the new path. The quality field is the state shared between the seek bar side and
 * compressImage.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.callbacks.BannerAdRunnable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import ui.ClickDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import util.AppUtils;

import app.ui.callbacks.ProgressSeekBarListener;

import adapters.ItemAdapter;

public class SelectedImageActivity extends BaseActivity {

    /**
     * The JPEG quality passed to Bitmap.compress, which accepts 0 to 100; it starts at 60.
     */
    public int quality = 60;

    /**
     * Replaced wholesale by the intent extra when one is present, otherwise left as an empty list,
     * and either way handed to the adapter.
     */
    public ArrayList selectedImages = new ArrayList();
    public TextView qualityLabel;
    public RecyclerView imageList;
    public SeekBar qualitySeekBar;
    public CardView compressButton;
    /**
     * Final, so one list instance lasts for the activity's lifetime.
     */
    public final ArrayList compressedImages = new ArrayList();
    public AdView adView;
    public FrameLayout adContainer;
    public Dialog dialog;

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the toolbar's up arrow through the same back handling as the system back action.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_image);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        adContainer = findViewById(R.id.ad_view_container);

        if (AppUtils.isNetworkAvailable(this)) {
            if (AdSettings.showBanner) {
                // Only a banner is offered here, and only when the network is up and
                // AdSettings.showBanner is true.
                this.adContainer.post(new BannerAdRunnable(this, 22));
            }
        }

        this.qualitySeekBar = findViewById(R.id.seekImageQuality);
        this.qualityLabel = findViewById(R.id.seekProgress);
        this.compressButton = findViewById(R.id.btnCompressImage);
        this.imageList = findViewById(R.id.rvImageCompress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.imageList.setLayoutManager(layoutManager);

        this.imageList.setItemAnimator(new DefaultItemAnimator());

        Intent intent = getIntent();
        // Checking for the extra first keeps the empty default list when the caller sent none.
        if (intent.hasExtra("dataSelected")) {
            this.selectedImages = (ArrayList) intent.getSerializableExtra("dataSelected");
        }


        ItemAdapter imageAdapter = new ItemAdapter(this, this.selectedImages, 4);
        this.imageList.setAdapter(imageAdapter);

        this.qualitySeekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));

        this.compressButton.setOnClickListener(new ClickDispatcher(this, 7));
    }


    @Override
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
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

    /**
     * Returns the output path built from the source name. Both decode passes, the scaling canvas,
     * the rotation and the file write all work on this one imagePath.
     */
    public final String compressImage(String imagePath) {
        float targetHeight;
        float targetWidth;
        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);
        int sourceHeight = options.outHeight;
        int sourceWidth = options.outWidth;
        float imgRatio = ((float) sourceWidth) / sourceHeight;
        float maxRatio = maxWidth / maxHeight;
        // An image that fits the box keeps its size. Otherwise the side that overflows relative to
        // the 612:816 shape is capped. For example, 4000 by 3000 has a ratio of 1.33, above 0.75,
        // so the width becomes 612 and the height becomes (int)(0.153 × 3000) = 459.
        if (((float) sourceHeight) > maxHeight || ((float) sourceWidth) > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / ((float) sourceHeight);
                targetHeight = maxHeight;
                targetWidth = (int) (imgRatio * ((float) sourceWidth));
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / ((float) sourceWidth);
                targetWidth = maxWidth;
                targetHeight = (int) (imgRatio * ((float) sourceHeight));
            } else {
                targetHeight = maxHeight;
                targetWidth = maxWidth;
            }
        } else {
            targetHeight = (float) sourceHeight;
            targetWidth = (float) sourceWidth;
        }
        // The sample size is the smaller of the two rounded ratios. For 4000 by 3000 to 612 by
        // 459, both round(6.54) come out as 7.
        int inSampleSize = 1;
        if (sourceHeight > ((int) targetHeight) || sourceWidth > ((int) targetWidth)) {
            int heightRatio = Math.round(((float) sourceHeight) / targetHeight);
            int widthRatio = Math.round(((float) sourceWidth) / targetWidth);
            if (heightRatio >= widthRatio) {
                heightRatio = widthRatio;
            }
            inSampleSize = heightRatio;
        }
        // Raises the sample size until the decoded pixel count is at most twice the target area.
        // For the example, 12,000,000 / 49 ≈ 244,898 is below 561,816, so the loop does not run.
        float totalPixels = ((float) sourceWidth) * ((float) sourceHeight);
        float totalReqPixelsCap = (targetWidth * targetHeight) * 2.0f;
        while (totalPixels / ((float) (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
            inSampleSize++;
        }
        // BitmapFactory documents rounding inSampleSize down to a power of two, so 7 decodes as 4,
        // giving 1000 by 750.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        try {
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap((int) targetWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        // After the full decode, outWidth and outHeight hold the decoded size, so the ratios match
        // the actual bitmap: 612/1000 and 459/750 both give 0.612.
        float ratioX = (float)(targetWidth) / ((float) (options.outWidth));
        float ratioY = (float)(targetHeight) / ((float) (options.outHeight));
        float middleX = (float)(targetWidth) / 2.0f;
        float middleY = (float)(targetHeight) / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the target and then scaled around the centre. With a
        // centre x of 306, the left edge at 306 − 500 = −194 maps to 0 and the right edge at 806
        // maps to 612, filling the width exactly.
        canvas.drawBitmap(bmp, middleX - (bmp.getWidth() / 2), middleY - (bmp.getHeight() / 2),
                new Paint(Paint.FILTER_BITMAP_FLAG));

        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // Any orientation other than 90, 180 or 270 leaves the matrix as identity, so the
            // rotation step keeps the size and pixel order.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270.0f);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // A 90 or 270 rotation swaps the dimensions, for example 612 by 459 becomes 459 by
            // 612.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

        } catch (IOException e) {
            // If ExifInterface cannot read the file, the scaled bitmap is saved without any
            // rotation.
            e.printStackTrace();
        }

        File file = new File(imagePath);
        // The extension counts only when the last dot comes after the last slash: "/a/scan.jpg"
        // gives ".jpg", while "/a.b/photo" gives "".
        String sourcePath = file.getAbsolutePath();
        // A file name without a dot has no extension
        String extension = sourcePath.lastIndexOf(".") > sourcePath.lastIndexOf("/") ? sourcePath.substring(sourcePath.lastIndexOf(".")) : "";
        File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CompressPDF_Images/Images");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // The stem and a millisecond timestamp keep repeated outputs apart, for example
        // ".../Images/scan_<millis>.jpg" or ".../Images/photo_<millis>" when there is no
        // extension.
        String outputPath = outputDir.getAbsolutePath() + "/" + sourcePath.substring(sourcePath.lastIndexOf("/") + 1, sourcePath.length() - extension.length()) + "_" + System.currentTimeMillis() + extension;
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            // The bytes are always encoded as JPEG at this.quality, whatever extension the output
            // name keeps.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return outputPath;
    }

}
