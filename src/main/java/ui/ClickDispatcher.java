/*
 * Routes clicks from several screens through one listener. The action code chosen at construction
 * selects which branch runs, and target is cast to the type that branch expects, so a mismatched
 * pair fails with ClassCastException on the first click. Branches open pickers or share sheets,
 * move between activities, toggle a selector, collapse a toolbar, post a handler message, or start
 * compression work. Any throwable escaping a branch is rethrown unchanged, without wrapping.
 */
package ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui.callbacks.DialogRunnable;

import com.itextpdf.text.pdf.PdfReader;

import compresspdf.compress.pdf.compressimage.compress.images.CompressMultiplePDFActivity;
import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;
import compresspdf.compress.pdf.compressimage.compress.images.PhotoPreviewActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;
import compresspdf.compress.pdf.compressimage.compress.images.SelectPDFActivity;
import compresspdf.compress.pdf.compressimage.compress.images.SelectedImageActivity;

import util.AppUtils;

import model.PdfItem;

import task.CompressTask;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick: values 0 to 6 each have their own case, and every other value
     * falls to default.
     */
    public final int action;
    /**
     * Receiver of the action; its required type depends on action, from a PreviewHolder for 0 to a
     * SelectedImageActivity for default.
     */
    public final Object target;
    
    public ClickDispatcher(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        try {
            // Case order does not matter in a switch, so the default listed first still runs only
            // when no case matches.
            switch (action) {
                // Any action outside 0–6 lands here and expects a SelectedImageActivity. The
                // loading dialog is shown before the work starts on a new single-thread executor,
                // which ends once that work is done.
                default: {
                    final ExecutorService executor = Executors.newSingleThreadExecutor();
                    final SelectedImageActivity activity = (SelectedImageActivity) target;
                    (activity.dialog = new Dialog(activity)).setContentView(R.layout.loading_dialog);
                    activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.dialog.setCancelable(false);
                    activity.dialog.show();
                    // DialogRunnable gets this dispatcher and code 0, and runs on the executor
                    // thread, not the UI thread.
                    executor.execute(new DialogRunnable(this, 0));
                    executor.shutdown();
                    return;
                }
                case 6: {
                    final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    final SelectPDFActivity activity = (SelectPDFActivity) target;
                    // 1000 is the request code under which the picker's result comes back to this
                    // activity's onActivityResult.
                    activity.startActivityForResult(Intent.createChooser(intent, "Select a PDF "), 1000);
                    return;
                }
                case 5: {
                    final Intent intent = new Intent("android.intent.action.SEND");
                    // The wildcard type lets the chooser offer any receiving app, since the
                    // image's own MIME type is not set.
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.STREAM", ((PhotoPreviewActivity) target).imageUri);
                    ((PhotoPreviewActivity) target).startActivity(Intent.createChooser(intent, "Share Image"));
                    return;
                }
                case 4: {
                    final GalleryActivity activity = (GalleryActivity) target;
                    if (activity.selectedItems.size() > 0) {
                        final Intent intent = new Intent(activity, SelectedImageActivity.class);
                        // The selection list travels to the next screen as the "dataSelected"
                        // extra; the gallery then finishes, so Back does not return to it.
                        intent.putExtra("dataSelected", activity.selectedItems);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    else {
                        AppUtils.showToast(activity, "Select Images First.");
                    }
                    return;
                }
                case 3: {
                    // Zero is the fallback: a non-numeric entry leaves percent at 0, the range
                    // check below rejects it, and bad input reaches the error branch.
                    int percent = 0;
                    try {
                        try {
                            // "Custom" reads the typed field; any other choice is itself parsed as
                            // the number, so "40" gives 40.
                            if (((CompressMultiplePDFActivity) target).selectedPercent.equals("Custom")) {
                                percent = Integer.parseInt(((CompressMultiplePDFActivity) target).percentInput.getText().toString());
                            }
                            else {
                                percent = Integer.parseInt(((CompressMultiplePDFActivity) target).selectedPercent);
                            }
                        }
                        catch (NumberFormatException ex) {}
                        if (percent <= 100 && percent > 0) {
                            // The loading dialog is shown once, before the loop, and only for a
                            // valid percent.
                            CompressMultiplePDFActivity.showLoadingDialog((CompressMultiplePDFActivity)target);
                            for (int i = 0; i < ((CompressMultiplePDFActivity)target).pdfItems.size(); ++i) {
                                // Items already marked done are not redone; each one only advances
                                // selectedIndex.
                                if (((PdfItem)((CompressMultiplePDFActivity)target).pdfItems.get(i)).done) {
                                    final CompressMultiplePDFActivity compressMultiplePDFActivity = (CompressMultiplePDFActivity)target;
                                    ++compressMultiplePDFActivity.selectedIndex;
                                }
                                else {
                                    final String path = ((PdfItem)((CompressMultiplePDFActivity)target).pdfItems.get(i)).path;
                                    PdfReader pdfDocument = null;
                                    boolean encrypted;
                                    try {
                                        // The reader is opened only to test for encryption. A file
                                        // that cannot be read counts as encrypted, and an
                                        // encrypted item is skipped with no message.
                                        pdfDocument = new PdfReader(path);
                                        encrypted = pdfDocument.isEncrypted();
                                    }
                                    catch (IOException ex) {
                                        encrypted = true;
                                    }
                                    finally {
                                        // The reader is closed whether or not opening or the check
                                        // succeeded, before any compression starts.
                                        if (pdfDocument != null) {
                                            pdfDocument.close();
                                        }
                                    }
                                    if (!encrypted) {
                                        final File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CompressPDF_Images");
                                        // A failed mkdirs is only logged and does not stop the
                                        // loop.
                                        if (!appDir.exists() && !appDir.mkdirs()) {
                                            Log.d("App", "failed to create directory");
                                        }
                                        final File pdfDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/CompressPDF_Images/PDF");
                                        // The PDF subfolder is created here, and the result of
                                        // mkdirs is ignored.
                                        pdfDir.mkdirs();
                                        // For percent 40 this gives "PDF<millis>_40.pdf". The
                                        // millisecond timestamp keeps names distinct across
                                        // clicks; adding the item's index keeps them distinct
                                        // within one click, which may take under a millisecond.
                                        final String fileName = "PDF" + Long.toString(System.currentTimeMillis() + i) + "_" + percent;
                                        // The name gets a .pdf extension in the PDF folder, and
                                        // that path is stored on the item before its task starts.
                                        final File outputFile = new File(pdfDir, fileName + ".pdf");
                                        ((PdfItem)((CompressMultiplePDFActivity)target).pdfItems.get(i)).outputPath = outputFile.getPath();
                                        final CompressMultiplePDFActivity activity = (CompressMultiplePDFActivity)target;
                                        final String inputPath = new File(((PdfItem)((CompressMultiplePDFActivity)target).pdfItems.get(i)).path).getAbsolutePath();
                                        final String absolutePath = outputFile.getAbsolutePath();
                                        // The task receives the complement of the chosen percent:
                                        // 40 is passed as 100 - 40 = 60. It starts with an empty
                                        // argument array, one task per pending, unencrypted item.
                                        new CompressTask(inputPath, absolutePath, 100 - percent, activity).execute(new String[0]);
                                    }
                                }
                            }
                        }
                        else {
                            ((CompressMultiplePDFActivity)target).percentInput.setError("Enter proper value");
                            // When the custom field is hidden, its error is not
                            // visible, so a message is shown as well.
                            if (((CompressMultiplePDFActivity)target).percentLayout.getVisibility() == View.GONE) {
                                AppUtils.showToast((CompressMultiplePDFActivity)target, "Select proper format.");
                            }
                        }
                    }
                    catch (Exception ex) {
                        // Any exception in this branch is printed and swallowed here, so it never
                        // reaches the rethrow at the end of onClick.
                        ex.printStackTrace();
                    }
                    return;
                }
                case 2: {
                    // Sets the selector to 1 when it is 2, and to 2 when it is 1. Any other value
                    // does nothing.
                    final com.google.android.material.datepicker.m_2 calendar = (com.google.android.material.datepicker.m_2)target;
                    if (calendar.calendarSelector == 2) {
                        calendar.setSelector(1);
                    }
                    else if (calendar.calendarSelector == 1) {
                        calendar.setSelector(2);
                    }
                    return;
                }
                case 1: {
                    final Toolbar toolbar = (Toolbar)target;

                    // With no expanded action view, nothing is collapsed.
                    toolbar.collapseActionView();
                    return;
                }
                case 0: {
                    final PreviewHolder holder = (PreviewHolder)target;
                    // Sends message code 1 with holder's dialog as its payload to holder.handler,
                    // which handles it on that handler's own thread.
                    holder.handler.obtainMessage(1, holder.dialog).sendToTarget();
                    return;
                }
            }
        }
        catch (Throwable t) {
            // Rethrows unchanged; without the generic helper, a checked throwable could not leave
            // onClick, which declares none.
            throw rethrow(t);
        }
    }
    /**
     * The cast to T is erased and T is inferred as RuntimeException at the call site, so the
     * throwable passes out unchecked; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T) exception;
    }
}
