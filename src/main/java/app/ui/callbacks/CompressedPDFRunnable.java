/*
 * Wraps CompressedPDFActivity's static banner load in a Runnable, so the load can be posted and
 * run later.
 */
package app.ui.callbacks;

import compresspdf.compress.pdf.compressimage.compress.images.CompressedPDFActivity;

public final class CompressedPDFRunnable implements Runnable {
    public final int mode;
    public final CompressedPDFActivity activity;

    @Override
    public final void run() {
        // Mode 0 and every other mode run the same loadBanner call, so the mode does not affect
        // the outcome.
        switch (this.mode) {
            case 0:
                CompressedPDFActivity.loadBanner(this.activity);
                return;
            default:
                CompressedPDFActivity.loadBanner(this.activity);
                return;
        }
    }

    public CompressedPDFRunnable(CompressedPDFActivity compressedPDFActivity, int mode) {
        this.mode = mode;
        this.activity = compressedPDFActivity;
    }
}
