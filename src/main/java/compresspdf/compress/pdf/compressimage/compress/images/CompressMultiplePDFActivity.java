/*
 * Takes the PDFs chosen on the previous screen and checks each one for encryption. It lists them
 * with a percentage picker and a compress button. onCreate opens every file with iText's
 * PdfReader, rebuilds each entry with its encrypted flag, and shows a password notice when any
 * file is protected. The spinner and the button pass their events to listener objects built with
 * this activity. showLoadingDialog is a static helper that puts up a blocking dialog.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import app.ui.callbacks.PercentSpinnerListener;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;

import base.BaseActivity;
import ui.ClickDispatcher;

import java.io.IOException;
import java.util.ArrayList;

import adapters.ItemAdapter;

import model.PdfItem;

import androidx.core.app.TaskStackBuilder;

public class CompressMultiplePDFActivity extends BaseActivity implements TaskStackBuilder.SupportParentable {

    public RecyclerView pdfRecycler;
    public CardView compressButton;
    public EditText percentInput;
    public LinearLayout percentLayout;
    public Spinner percentSpinner;
    public ItemAdapter adapter;
    public Dialog loadingDialog;
    /**
     * Replaced by the "selectedPDFs" extra when present; otherwise it stays empty and no items are
     * listed.
     */
    public ArrayList selectedPdfs = new ArrayList();
    /**
     * The entries the adapter shows: each is a copy of a selected item that carries the encrypted
     * flag worked out in onCreate.
     */
    public final ArrayList pdfItems = new ArrayList();
    /**
     * Defaults to "25", matching option 0, which onCreate selects on the spinner.
     */
    public String selectedPercent = "25";
    public int selectedIndex = 0;
    /**
     * Spinner labels in display order, where index 4 is the "Custom" entry.
     */
    public final String[] percentOptions = {"25 %", "50 %", "75 %", "100 %", "Custom"};

    /**
     * The dialog can't be cancelled, so back presses and outside taps don't dismiss it, and the
     * code that shows it must close it. The transparent window background leaves only the layout's
     * own drawing visible.
     */
    public static void showLoadingDialog(CompressMultiplePDFActivity activity) {
        activity.loadingDialog = new Dialog(activity);
        activity.loadingDialog.setContentView(R.layout.loading_dialog);
        activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_multiple_pdfactivity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.pdfRecycler = findViewById(R.id.rvPDFCompress);
        this.compressButton = findViewById(R.id.btnCompressPDF);
        this.percentInput = findViewById(R.id.etPercent);
        this.percentLayout = findViewById(R.id.llPercentage);
        this.percentSpinner = findViewById(R.id.spCompress);
        TextView passwordNotice = findViewById(R.id.tvPassword);
        Intent intent = getIntent();
        if (intent.hasExtra("selectedPDFs")) {
            this.selectedPdfs = (ArrayList) intent.getSerializableExtra("selectedPDFs");
            for (int i = 0; i < this.selectedPdfs.size(); i++) {
                String path = ((PdfItem) this.selectedPdfs.get(i)).path;
                boolean encrypted;
                PdfReader pdfDocument = null;
                try {
                    // Encryption is learned by opening the document, and the finally block closes
                    // the reader whether or not the check succeeded.
                    pdfDocument = new PdfReader(path);
                    encrypted = pdfDocument.isEncrypted();
                } catch (IOException e) {
                    // A file that cannot be opened is treated as password protected
                    encrypted = true;
                } finally {
                    if (pdfDocument != null) {
                        pdfDocument.close();
                    }
                }
                String samePath = ((PdfItem) this.selectedPdfs.get(i)).path;
                long size = ((PdfItem) this.selectedPdfs.get(i)).size;
                // The new item keeps the original size and path and adds the encryption result.
                this.pdfItems.add(new PdfItem(size, encrypted, samePath));
                if (encrypted) {
                    passwordNotice.setVisibility(View.VISIBLE);
                }
            }
            // When the only file is encrypted, the compress button is hidden, and INVISIBLE rather
            // than GONE keeps its space in the layout.
            if (this.pdfItems.size() == 1 && ((PdfItem) this.pdfItems.get(0)).encrypted) {
                this.compressButton.setVisibility(View.INVISIBLE);
                passwordNotice.setVisibility(View.VISIBLE);
            }
        }
        // A fixed size lets the RecyclerView skip resizing itself when the adapter's contents
        // change.
        this.pdfRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.pdfRecycler.setLayoutManager(layoutManager);
        this.pdfRecycler.setItemAnimator(new DefaultItemAnimator());
        ItemAdapter itemAdapter = new ItemAdapter(this, pdfItems, 0);
        this.adapter = itemAdapter;
        this.pdfRecycler.setAdapter(itemAdapter);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_spinner, this.percentOptions);
        this.percentSpinner.setAdapter(arrayAdapter);
        // Position 0 keeps the spinner in step with the default selectedPercent.
        this.percentSpinner.setSelection(0);
        this.percentSpinner.setOnItemSelectedListener(new PercentSpinnerListener(this, 2));
        this.compressButton.setOnClickListener(new ClickDispatcher(this, 3));
    }
}
