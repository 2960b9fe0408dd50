/*
 * Two-step compression job for the SelectedImageActivity reached through the dispatcher's target.
 * Kind 0 turns each selected image's url into a compressed result, then posts kind 1 to the UI
 * thread. Kind 1, which any other kind also takes, dismisses the progress dialog and passes the
 * results to CompressImageActivity.
 */
package app.ui.callbacks;

import android.content.Intent;

import compresspdf.compress.pdf.compressimage.compress.images.CompressImageActivity;
import compresspdf.compress.pdf.compressimage.compress.images.SelectedImageActivity;

import model.GalleryItem;

import ui.ClickDispatcher;

/**
 * Kind 0 compresses each selected image off the UI thread, then dismisses the dialog and opens the
 * results (this run's files only) on the UI thread.
 */
public final class DialogRunnable implements Runnable {
    public final ClickDispatcher dispatcher;
    public final int kind;

    public DialogRunnable(ClickDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SelectedImageActivity activity = (SelectedImageActivity) this.dispatcher.target;
        switch (this.kind) {
            case 0:
                activity.compressedImages.clear();
                for (Object item : activity.selectedImages) {
                    activity.compressedImages.add(activity.compressImage(((GalleryItem) item).url));
                }
                // Dismissing the dialog and starting an activity are UI work, so the second step
                // is posted to the UI thread instead of running here.
                activity.runOnUiThread(new DialogRunnable(this.dispatcher, 1));
                return;
            default:
                activity.dialog.dismiss();
                Intent intent = new Intent(activity, CompressImageActivity.class);
                // resultImage is the extra key under which the receiving screen gets the list.
                intent.putExtra("resultImage", activity.compressedImages);
                activity.startActivity(intent);
        }
    }
}
