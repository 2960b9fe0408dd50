// Stand-in for AppCompat's alert dialog controller: its button handler and dialog.
package ui;

import android.content.DialogInterface;
import android.os.Handler;

public class PreviewHolder {
    public Handler handler;
    public DialogInterface dialog;
}
