// Stand-in for AndroidPdfViewer's PDFView (the real one needs native pdfium): a plain view that
// keeps the document source it was given; it draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public Object source;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
