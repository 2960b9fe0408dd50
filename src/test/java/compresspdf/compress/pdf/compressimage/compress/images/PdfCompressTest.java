/*
 * Robolectric tests drive the PDF flow from MainActivity through SelectPDFActivity and the picker
 * result into CompressMultiplePDFActivity, then on to CompressedPDFActivity and the share button
 * of PDFViewerActivity. Input PDFs are built with iText around one random-noise JPEG, and they can
 * be AES-128 encrypted. pick() and choose() reach each screen from the intent the screen before it
 * started. Compression runs off the main thread, so awaitStart() polls for the next screen while
 * it drains the main looper.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import model.PdfItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics gives real Bitmap pixels and real JPEG encoding, so iText gets a genuine image
 * to embed and the app has real data to shrink.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfCompressTest {

    static File pdf(String name, boolean encrypted) throws Exception {
        // 300 x 300 = 90,000 pixels, each fully opaque with a random colour from 0 to 0xFFFFFE.
        // Seed 7 makes the same image on every run, and such noise stays large even as a JPEG.
        int[] noise = new int[300 * 300];
        Random random = new Random(7);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(noise, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (encrypted) {
            // Opening the file needs the user password "user", and only printing is allowed; the
            // app flags such a file as encrypted.
            writer.setEncryption("user".getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        // A single image gives a single page, which the compressed output is later checked to
        // keep.
        document.add(Image.getInstance(jpeg.toByteArray()));
        document.close();
        return file;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static SelectPDFActivity pick(int result, File... files) {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btnChoosePDF).performClick();
        SelectPDFActivity select = start(SelectPDFActivity.class, shadowOf(main).getNextStartedActivity());
        select.findViewById(R.id.btnSelectPDF).performClick();
        ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
        // 1000 is the request code the select screen uses for its picker.
        assertEquals(1000, request.requestCode);
        Intent data = new Intent();
        // The first file starts the ClipData with an empty label and the others are added as
        // items, the way a multi-select picker returns several files.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        data.setClipData(clip);
        // The result code passed in chooses the path: RESULT_OK moves on, and RESULT_CANCELED
        // gives the toast tested at the end.
        shadowOf(select).receiveResult(request.intent, result, data);
        return select;
    }

    static CompressMultiplePDFActivity choose(File... files) {
        return start(CompressMultiplePDFActivity.class, shadowOf(pick(Activity.RESULT_OK, files)).getNextStartedActivity());
    }

    /** Waits for the background work to start the next activity, running the main looper meanwhile. */
    static Intent awaitStart(Activity activity) throws InterruptedException {
        Intent started = null;
        // 400 tries of 50 ms allow about 20 seconds; the method returns null if no screen has
        // started by then.
        for (int i = 0; i < 400 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // the permission request and the chooser started earlier name no screen: passed over
            Intent next = shadowOf(activity).getNextStartedActivity();
            started = next == null || next.getComponent() == null ? null : next;
        }
        return started;
    }

    @Test
    public void compressesPickedPdfsAndSharesTheResult() throws Exception {
        File plain = pdf("plain.pdf", false);
        CompressMultiplePDFActivity multi = choose(plain, pdf("locked.pdf", true));
        // The password notice appears because one of the two picked files is encrypted.
        assertEquals(View.VISIBLE, multi.findViewById(R.id.tvPassword).getVisibility());
        // Items keep the clip's order, so index 1 is locked.pdf.
        assertTrue(((PdfItem) multi.pdfItems.get(1)).encrypted);
        // Position 1 stands for 50 percent, as the "_50" in the output name below shows.
        multi.percentSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        multi.compressButton.performClick();
        Intent results = awaitStart(multi);
        // every item is done, so a second press would start nothing: the screen closes
        assertTrue(multi.isFinishing());
        ArrayList done = (ArrayList) results.getSerializableExtra("compressResult");
        // Only the plain file comes back; the encrypted one, with no password given, is left out
        // of the results.
        assertEquals(1, done.size());
        File out = new File(((PdfItem) done.get(0)).outputPath);
        // Names look like PDF1_50.pdf: a number, then the percentage used.
        assertTrue(out.getName().matches("PDF\\d+_50\\.pdf"));
        // The output must exist and be smaller than the noise-filled source.
        assertTrue(out.length() > 0 && out.length() < plain.length());
        assertEquals(1, new PdfReader(out.getPath()).getNumberOfPages());

        CompressedPDFActivity list = start(CompressedPDFActivity.class, results);
        RecyclerView rows = list.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(out.getPath(), open.getStringExtra("pdfFilePath"));
        PDFViewerActivity viewer = start(PDFViewerActivity.class, open);
        StrictMode.enableDeathOnFileUriExposure();
        viewer.shareButton.performClick();
        // The share goes through a chooser, so the real send intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(out), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void refusesPercentagesOutsideOneToHundred() throws Exception {
        CompressMultiplePDFActivity multi = choose(pdf("plain.pdf", false));
        // Position 4 shows the field for a typed percentage.
        multi.percentSpinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, multi.percentLayout.getVisibility());
        for (String typed : new String[]{"0", "101", "abc"}) {
            // The error is cleared each round, so each assertion sees only the error set by its
            // own click.
            multi.percentInput.setError(null);
            multi.percentInput.setText(typed);
            multi.compressButton.performClick();
            // 0 and 101 fall outside 1 to 100, and "abc" is not a number; all three give the same
            // error.
            assertEquals("Enter proper value", String.valueOf(multi.percentInput.getError()));
        }
        // No loading dialog was ever made, so compression never started.
        assertNull(multi.loadingDialog);
        // With the spinner still at position 4 but the field hidden, the activity shows a toast
        // instead of the field error.
        multi.percentLayout.setVisibility(View.GONE);
        multi.compressButton.performClick();
        assertEquals("Select proper format.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loneEncryptedPdfHidesCompress() throws Exception {
        CompressMultiplePDFActivity multi = choose(pdf("locked.pdf", true));
        // The button is made INVISIBLE rather than GONE when the only file is encrypted.
        assertEquals(View.INVISIBLE, multi.compressButton.getVisibility());
        assertEquals(View.VISIBLE, multi.findViewById(R.id.tvPassword).getVisibility());
    }

    @Test
    public void cancelledPickStaysWithMessage() throws Exception {
        SelectPDFActivity select = pick(Activity.RESULT_CANCELED, pdf("plain.pdf", false));
        assertEquals("You have not select PDF file.", ShadowToast.getTextOfLatestToast());
        // The select screen stays open after a cancelled pick, so the user can try again.
        assertFalse(select.isFinishing());
    }
}
