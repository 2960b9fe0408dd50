/*
 * Background compressor, one task per PDF. doInBackground walks every object of the file,
 * re-encodes each JPEG image stream at quality, drops unreferenced objects and writes a fully
 * compressed copy to dest. onPostExecute runs on the UI thread and marks the item whose outputPath
 * matches dest. Only when no unlocked item is still pending does it dismiss the dialog, send the
 * done items to CompressedPDFActivity and close the screen. The written result is not read there,
 * so a failed file is counted just like a written one.
 */
package task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.parser.PdfImageObject;

import compresspdf.compress.pdf.compressimage.compress.images.CompressMultiplePDFActivity;
import compresspdf.compress.pdf.compressimage.compress.images.CompressedPDFActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import model.PdfItem;

/**
 * Writes src to dest with every JPEG image re-encoded at quality, then marks the item done; the
 * last one to finish opens the results and closes the screen, whose items are all done.
 */
public final class CompressTask extends AsyncTask<String, Void, Boolean> {
    public final String src;
    public final String dest;
    public final int quality;
    public final CompressMultiplePDFActivity activity;

    public CompressTask(String src, String dest, int quality, CompressMultiplePDFActivity activity) {
        this.src = src;
        this.dest = dest;
        this.quality = quality;
        this.activity = activity;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        try {
            PdfReader reader = new PdfReader(this.src);
            // Object numbers run from 0 to getXrefSize() - 1; free slots give null and are
            // skipped.
            for (int i = 0; i < reader.getXrefSize(); i++) {
                PdfObject object = reader.getPdfObject(i);
                if (object == null || !object.isStream()) {
                    continue;
                }
                PRStream stream = (PRStream) object;
                if (!PdfName.IMAGE.equals(stream.getAsName(PdfName.SUBTYPE))) {
                    continue;
                }
                PdfImageObject image = new PdfImageObject(stream);
                // Only JPEG data is touched, since the replacement bytes are marked DCTDecode
                // below.
                if (!"jpg".equals(image.getFileType())) {
                    continue;
                }
                byte[] bytes = image.getImageAsBytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray returns null for data it cannot decode, and such an image keeps
                // its original stream.
                if (bitmap == null) {
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality runs from 0 to 100 and the pixel size stays the same, so any saving
                // comes only from the stronger JPEG encoding.
                bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, out);
                // clear drops the old dictionary so no stale filter or decode entry describes the
                // new bytes; the needed keys are put back below.
                stream.clear();
                // NO_COMPRESSION avoids a Flate pass over data that is already JPEG.
                stream.setData(out.toByteArray(), false, PRStream.NO_COMPRESSION);
                stream.put(PdfName.TYPE, PdfName.XOBJECT);
                stream.put(PdfName.SUBTYPE, PdfName.IMAGE);
                stream.put(PdfName.FILTER, PdfName.DCTDECODE);
                stream.put(PdfName.WIDTH, new PdfNumber(bitmap.getWidth()));
                stream.put(PdfName.HEIGHT, new PdfNumber(bitmap.getHeight()));
                // The new stream is described as 8-bit DeviceRGB at the decoded bitmap's size,
                // replacing whatever the original declared.
                stream.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
                stream.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
            }
            // Unreferenced objects are removed before stamping so they do not reach dest.
            reader.removeUnusedObjects();
            PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(this.dest));
            // Full compression packs objects into object streams with a compressed cross-reference
            // table, which the stamper writes on close.
            stamper.setFullCompression();
            stamper.close();
            reader.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean written) {
        ArrayList items = this.activity.pdfItems;
        for (Object object : items) {
            PdfItem item = (PdfItem) object;
            // outputPath is made absolute and compared with dest as given, so dest must be an
            // absolute path to match; String.valueOf turns a null outputPath into "null" instead
            // of throwing.
            if (this.dest.equals(new File(String.valueOf(item.outputPath)).getAbsolutePath())) {
                item.done = true;
                // Raises selectedIndex once for each item whose output path matches.
                this.activity.selectedIndex++;
            }
        }
        ArrayList results = new ArrayList();
        for (Object object : items) {
            PdfItem item = (PdfItem) object;
            // An unlocked item that is not done yet makes this task return without finishing,
            // which leaves the finish to a later task.
            if (!item.encrypted && !item.done) {
                return;
            }
            // Only done items are passed on: with item A unlocked and done and item B locked and
            // pending, the results hold A alone.
            if (item.done) {
                results.add(item);
            }
        }
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        Intent intent = new Intent(this.activity, CompressedPDFActivity.class);
        intent.putExtra("compressResult", results);
        this.activity.startActivity(intent);
        // finish closes the picker screen, so back from the results does not return to it.
        this.activity.finish();
    }
}
