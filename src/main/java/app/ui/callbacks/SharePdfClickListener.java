/*
 * Click listener that sends the PDF at path through the system share chooser when kind is 4; with
 * any other kind a click does nothing.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import java.io.File;

/**
 * Click listener; kind 4 shares the PDF at path.
 */
public final class SharePdfClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final String path;

    public SharePdfClickListener(int kind, Activity activity, String path) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 4) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            // ACTION_SEND with the application/pdf type lets the chooser list apps that accept
            // PDFs, and the file goes out as an EXTRA_STREAM file Uri.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.path)));
            // createChooser shows the picker titled Share PDF on every tap instead of using a
            // default app.
            this.activity.startActivity(Intent.createChooser(intent, "Share PDF"));
        }
    }
}
