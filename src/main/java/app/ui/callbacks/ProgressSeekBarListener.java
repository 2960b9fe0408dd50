/*
 * Copies the seek bar's value into SelectedImageActivity as the quality setting and its percent
 * label, on every change, whether it comes from the user or from code.
 */
package app.ui.callbacks;

import android.widget.SeekBar;

import compresspdf.compress.pdf.compressimage.compress.images.SelectedImageActivity;

public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SelectedImageActivity activity;

    public ProgressSeekBarListener(SelectedImageActivity selectedImageActivity) {
        this.activity = selectedImageActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 75 shows "75 %" and sets quality to 75; the range is whatever the
        // seek bar allows.
        this.activity.qualityLabel.setText(progress + " %");
        this.activity.quality = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
