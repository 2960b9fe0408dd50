/*
 * Lets the user pick one or more PDFs and hands them on for compression. The select button's
 * ClickDispatcher is given this activity and index 6. Picks come back to onActivityResult under
 * request code 1000, where each Uri is resolved to a File through FileUtils and wrapped in a
 * PdfItem. The resulting list goes as the "selectedPDFs" extra to CompressMultiplePDFActivity, and
 * this screen then finishes.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;
import ui.ClickDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import model.PdfItem;

import util.AppUtils;
import util.FileUtils;

public class SelectPDFActivity extends BaseActivity {

    public static final int defaultValue;


    /**
     * Rebuilt on every result and cleared first, so picks from an earlier attempt never carry
     * over.
     */
    public final   ArrayList selectedPdfs = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pdf);
        Toolbar toolbar =
                findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        CardView selectPdfButton = findViewById(R.id.btnSelectPDF);
        selectPdfButton.setOnClickListener(new ClickDispatcher(this, 6));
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
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        selectedPdfs.clear();

        // Other result codes are ignored silently.
        if (resultCode == RESULT_OK) {
            // Only request code 1000 is handled; other codes with RESULT_OK pass through with
            // nothing done.
            if (requestCode == 1000) {
                try {

                    // ClipData is set when several files come back; a single pick arrives through
                    // getData instead.
                    if(data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); ++i) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();

                            try {
                                // A file that fails to resolve is skipped, so the next screen may
                                // get fewer items than were picked.
                                File file = FileUtils.getFileFromUri(this, uri);
                                // Stores the name, the absolute path and the length in bytes;
                                // File.length returns 0 for a file it cannot find.
                                selectedPdfs.add(new PdfItem(file.getName(), file.getAbsolutePath(), file.length()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // None could be read: stay here rather than open an empty list
                        if (selectedPdfs.isEmpty()) {
                            AppUtils.showToast(this, "Could not read the PDF.");
                            return;
                        }
                        Intent intent = new Intent(SelectPDFActivity.this, CompressMultiplePDFActivity.class);
                        // ArrayList is Serializable, so this call resolves to the Serializable
                        // overload of putExtra.
                        intent.putExtra("selectedPDFs", selectedPdfs);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the next one skips it.
                        finish();



                    }
                    else {
                        Uri uri = data.getData();

                        try {
                            File file = FileUtils.getFileFromUri(this, uri);
                            selectedPdfs.add(new PdfItem(file.getName(), file.getAbsolutePath(), file.length()));
                        } catch (IOException e) {
                            // It could not be read: stay here rather than open an empty list
                            e.printStackTrace();
                            AppUtils.showToast(this, "Could not read the PDF.");
                            return;
                        }

                        Intent intent = new Intent(SelectPDFActivity.this, CompressMultiplePDFActivity.class);
                        intent.putExtra("selectedPDFs", selectedPdfs);
                        startActivity(intent);
                        finish();

                    }


                } catch (Exception e) {
                    // Any other error, such as a null data Intent, is logged, and the screen stays
                    // open with no message.
                    e.printStackTrace();
                }
            }

        } else if (resultCode == RESULT_CANCELED) {
            // Shown when the picker is dismissed without a choice.
            AppUtils.showToast(this, "You have not select PDF file.");
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
