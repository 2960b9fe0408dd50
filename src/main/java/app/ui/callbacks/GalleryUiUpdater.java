/*
 * Does the UI-thread halves of GalleryLoader's folder scan, chosen by mode. Mode 0 shows a loading
 * dialog that cannot be cancelled, with a transparent window background, and keeps it in the
 * activity's dialog field. Any other mode closes that dialog. If folders were found, it then
 * attaches the folder adapter and fills the image grid with the first folder's images; if not, it
 * shows the no-data text. It reads the fields GalleryLoader set on the activity, so it must run
 * after those assignments.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import org.json.JSONException;

import model.GalleryItem;

public final class GalleryUiUpdater implements Runnable {
    public final int mode;
    public final GalleryLoader parent;

    public GalleryUiUpdater(GalleryLoader galleryLoader, int mode) {
        this.mode = mode;
        this.parent = galleryLoader;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GalleryActivity galleryActivity = this.parent.activity;
                Dialog dialog = new Dialog(galleryActivity);
                galleryActivity.dialog = dialog;
                dialog.setContentView(R.layout.loading_dialog);
                galleryActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the user cannot close it before the scan posts mode 1.
                galleryActivity.dialog.setCancelable(false);
                galleryActivity.dialog.show();
                return;
            default:
                // An empty scan result falls through to the no-data branch below.
                if (this.parent.activity.folderMaps.size() > 0) {
                    Dialog loadingDialog = this.parent.activity.dialog;
                    // The null and isShowing checks cover a dialog that was never created or is
                    // already closed.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        this.parent.activity.dialog.dismiss();
                    }
                    this.parent.activity.folderRecycler.setAdapter(this.parent.activity.folderAdapter);
                    try {
                        // The first folder, which holds the newest image, opens by default; this
                        // matches FolderAdapter's starting selectedPosition of 0.
                        this.parent.activity.mediaMaps = this.parent.activity.queryImages(((GalleryItem) this.parent.activity.folderList.get(0)).folderPath);
                    } catch (JSONException e) {
                        // If the query throws, mediaMaps keeps its previous value and the grid is
                        // built from that.
                        e.printStackTrace();
                    }
                    this.parent.activity.mediaItems = GalleryItem.fromMaps(this.parent.activity.mediaMaps);
                    // The activity is passed both as the Context and as the
                    // GallerySelectionListener, so taps on images are reported to the activity.
                    this.parent.activity.adapter = new GalleryItemAdapter(this.parent.activity, this.parent.activity.mediaItems, this.parent.activity, this.parent.activity);
                    this.parent.activity.itemRecycler.setAdapter(this.parent.activity.adapter);
                    this.parent.activity.adapter.notifyDataSetChanged();
                    this.parent.activity.noDataText.setVisibility(View.GONE);
                    return;
                }
                Dialog loadingDialog = this.parent.activity.dialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    this.parent.activity.dialog.dismiss();
                }
                this.parent.activity.noDataText.setVisibility(View.VISIBLE);
                return;
        }
    }
}
