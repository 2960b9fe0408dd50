/*
 * Runs one of two jobs, chosen by mode. Mode 0 creates an adaptive banner AdView for
 * GalleryActivity, sizes it to the container's width and loads an ad; it touches views, so it must
 * run on the UI thread. Any other mode scans the device's images through MediaStore, keeps one
 * entry per folder, and stores the results and a new FolderAdapter on the activity. It sends the
 * loading dialog and the final UI step to the main thread as GalleryUiUpdater modes 0 and 1, which
 * read the folderMaps, folderList and folderAdapter fields set here.
 */
package app.ui.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import model.GalleryItem;

public final class GalleryLoader implements Runnable {
    public final int mode;
    public final GalleryActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GalleryActivity galleryActivity = this.activity;
                AdView adView = new AdView(galleryActivity);
                galleryActivity.adView = adView;
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Old children are removed so a repeated load leaves a single banner in the
                // container.
                galleryActivity.adViewContainer.removeAllViews();
                galleryActivity.adViewContainer.addView(galleryActivity.adView);
                Display defaultDisplay = galleryActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float width = galleryActivity.adViewContainer.getWidth();
                // A container that has not been laid out yet reports width 0, so the full screen
                // width in pixels is used instead.
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // The adaptive size takes a width in dp: for example, 1080 px at density 2.75
                // gives (int) 392.7 = 392.
                galleryActivity.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(galleryActivity, (int) (width / density)));
                AdRequest request = new AdRequest.Builder().build();
                galleryActivity.adView.loadAd(request);
                return;
            default:
                this.activity.runOnUiThread(new GalleryUiUpdater(this, 0));
                ArrayList folderPaths = new ArrayList();
                ArrayList folderMaps = new ArrayList();
                // Only three columns are read, and rows come newest first by date taken, so the
                // first image seen in each folder, which becomes its thumbnail url, is that
                // folder's most recent one.
                Cursor cursor = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "bucket_display_name"}, null, null, "datetaken DESC");
                if (cursor != null) {
                    try {
                        // On an empty cursor moveToFirst fails; the loop below then makes one pass
                        // whose reads throw into the inner catch, and moveToNext ends it, leaving
                        // folderMaps empty.
                        cursor.moveToFirst();
                    } catch (Exception e) {
                    }
                    // Collect one entry per distinct bucket folder, newest images first
                    do {
                        try {
                            cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                            String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                            String imagePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            // The folder path is the image path cut before the last occurrence of
                            // bucketName/ and rebuilt with it; /sdcard/DCIM/Camera/a.jpg with
                            // bucket Camera gives /sdcard/DCIM/Camera/. If the bucket name is not
                            // in the path, lastIndexOf returns -1, substring throws, and that
                            // image is skipped.
                            String folderPath = imagePath.substring(0, imagePath.lastIndexOf(bucketName + "/")) + bucketName + "/";
                            // contains is a linear scan, and it keeps only the first row of each
                            // folder.
                            if (!folderPaths.contains(folderPath)) {
                                folderPaths.add(folderPath);
                                HashMap map = new HashMap(3);
                                map.put("url", imagePath);
                                map.put("path", folderPath);
                                map.put("name", bucketName);
                                folderMaps.add(map);
                            }
                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                this.activity.folderMaps = folderMaps;
                this.activity.folderList = GalleryItem.fromMaps(folderMaps);
                // The constructor also writes folderList into activity.folderItems, which this
                // adapter then shows.
                this.activity.folderAdapter = new FolderAdapter(this.activity, this.activity.folderList, this.activity);
                // Posted only after all the fields above are set, so the UI step reads complete
                // results.
                this.activity.runOnUiThread(new GalleryUiUpdater(this, 1));
                return;
        }
    }

    public GalleryLoader(GalleryActivity galleryActivity, int mode) {
        this.mode = mode;
        this.activity = galleryActivity;
    }
}
