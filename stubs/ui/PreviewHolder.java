// Stand-in for AppCompat's alert dialog controller: its buttons, button handler and dialog.
package ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public class PreviewHolder {
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public Handler handler;
    public DialogInterface dialog;
}
