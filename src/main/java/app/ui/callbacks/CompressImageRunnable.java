/*
 * Wraps a banner load for CompressImageActivity in a Runnable, so it can be posted to run later
 * instead of being called directly.
 */
package app.ui.callbacks;

import compresspdf.compress.pdf.compressimage.compress.images.CompressImageActivity;

public final class CompressImageRunnable implements Runnable {
    public final int mode;
    public final CompressImageActivity activity;

    @Override
    public final void run() {
        // Both branches call the same static loadBanner, so the mode value does not change what
        // runs.
        switch (this.mode) {
            case 0:
                CompressImageActivity.loadBanner(this.activity);
                return;
            default:
                CompressImageActivity.loadBanner(this.activity);
                return;
        }
    }

    public CompressImageRunnable(CompressImageActivity compressImageActivity, int mode) {
        this.mode = mode;
        this.activity = compressImageActivity;
    }
}
