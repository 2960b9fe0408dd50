package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;

import compresspdf.compress.pdf.compressimage.compress.images.CompressMultiplePDFActivity;

/**
 * Spinner listener; kind 2 takes the chosen percentage, and shows the typed field only for
 * "Custom".
 */
public final class PercentSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CompressMultiplePDFActivity activity;
    public final int kind;

    public PercentSpinnerListener(CompressMultiplePDFActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Other kinds ignore selections.
        if (this.kind == 2) {
            // "50 %" becomes "50", which ClickDispatcher parses; "Custom" stays as it is.
            this.activity.selectedPercent = this.activity.percentOptions[position].replace(" %", "");
            // GONE hides the typed field for fixed percentages.
            this.activity.percentLayout.setVisibility(this.activity.selectedPercent.equals("Custom") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With nothing selected, selectedPercent keeps its last value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
